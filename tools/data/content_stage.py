# Stage data: the player, his body parts, the actors placed on maps, the map tiles and the maps.
# Colours: player green, enemies red, bosses dark red, bullets/muzzle yellow, pickups cyan,
# NPCs purple, organs orange, landmines brown-red, cover crates khaki, ground brown and grey.
GREEN = '#2e9e3e'; DKGREEN = '#0a3a12'; RED = '#d02020'; DKRED = '#6a0c0c'

# ---- type 0: the player (all three characters) ----
img(1, 24, 50, GREEN)            # body
img(2, 8, 6, DKGREEN)            # visor, shows the facing
img(3, 32, 32, GREEN)            # rolled up
img(6, 10, 6, '#ffe020')         # muzzle flash
GUNS = ['#303030', '#505078', '#6a4a2a', '#2a5a5a', '#5a2a5a', '#707020', '#803020', '#205080']
for c, gid in enumerate([45, 46, 36, 47, 48, 49, 50, 51]):   # gun sheets by class (chooseGunImg)
    img(gid, 26, 8, GUNS[c])

r = Role(0)
body = r.module(1); half = r.module(1, 24, 30); tuck = r.module(1, 24, 42)
visor = r.module(2); ball = r.module(3); gun = r.module(36); flash = r.module(6)
STAND = (-12, -50, 12, 0); LOW = (-12, -30, 12, 0); GP = (24, -30, 24)
r.frame(0, [(body, -12, -50, 0), (visor, 4, -45, 0), (gun, -2, -32, 0)], STAND, GP)          # stand
r.frame(1, [(body, -12, -48, 0), (visor, 4, -43, 0), (gun, -2, -30, 0)], STAND, GP)          # walk
r.frame(2, [(tuck, -12, -50, 0), (visor, 4, -45, 0), (gun, -2, -34, 0)], STAND, GP)          # jump
r.frame(3, [(tuck, -12, -46, 0), (visor, 4, -41, 0), (gun, -2, -30, 0)], STAND, GP)          # fall
r.frame(4, [(half, -12, -30, 0), (visor, 4, -25, 0), (gun, -2, -16, 0)], LOW, (24, -14, 24))  # duck
r.frame(5, [(ball, -16, -32, 0)], (-14, -30, 14, 0), (0, -16, 0))                          # roll
r.frame(6, [(tuck, -12, -42, 0), (visor, 4, -37, 0), (gun, -2, -26, 0)], (-12, -42, 12, 0), GP)  # land
r.frame(7, [(body, -25, -24, 1), (visor, 18, -20, 0)], (-25, -24, 25, 0), (0, -12, 0))     # knocked
# upper body only: the legs come from part 0 (type 1)
r.frame(8, [(half, -12, -50, 0), (visor, 4, -45, 0), (gun, 4, -34, 0)], STAND, (30, -30, 30))  # fire
r.frame(9, [(half, -12, -50, 0), (visor, 4, -45, 0), (gun, 4, -34, 0), (flash, 30, -35, 0)], STAND, (30, -30, 30))
r.frame(10, [(half, -12, -50, 0), (visor, 4, -45, 0), (gun, -8, -24, 1)], STAND, GP)      # gun down
r.frame(11, [(half, -12, -50, 0), (visor, 4, -45, 0)], STAND, GP)                         # gun away
r.frame(12, [(body, -12, -50, 0), (visor, 4, -45, 0), (gun, -14, -58, 1)], STAND, GP)     # gun up
A = {0: [(6, 0)], 1: [(3, 1), (3, 0)], 2: [(2, 2)], 3: [(2, 5)], 4: [(2, 3)],
     5: [(3, 6), (3, 6)], 6: [(3, 6)], 7: [(3, 6)], 8: [(2, 6), (2, 4)], 9: [(6, 4)],
     10: [(2, 5), (2, 5), (2, 5), (2, 5)], 11: [(2, 4)],
     12: [(2, 10), (0, 11), (2, 11), (2, 10)],      # gun switch: the 0 frame steps the gun
     13: [(3, 10), (3, 8)], 14: [(3, 8)], 15: [(3, 0)], 16: [(4, 0)], 17: [(4, 12)],
     24: [(3, 7)], 25: [(4, 7)], 26: [(4, 7)], 27: [(3, 6)], 28: [(3, 4)], 29: [(6, 4)]}
for a in range(18, 24):
    A[a] = [(3, 7)]
for a in range(30):                 # 30..58: the same actions while riding (state 1)
    if a < 29:
        A[30 + a] = A[a]
for a in range(59, 85):             # firing, by aim direction
    A[a] = [(2, 8), (2, 9)]
A[85] = [(3, 10), (3, 10), (3, 8)]  # reload
for a, f in A.items():
    r.action(a, f)
r.done()

# ---- type 1: the legs (player.part[0]), drawn under an upper-body action ----
img(4, 24, 20, '#1f6e2b')
r = Role(1)
legs = r.module(4); legsN = r.module(4, 18, 20); legsT = r.module(4, 24, 12)
r.frame(0, [(legs, -12, -20, 0)]); r.frame(1, [(legsN, -9, -20, 0)]); r.frame(2, [(legsT, -12, -20, 0)])
r.action(0, [(6, 0)]); r.action(1, [(3, 1), (3, 0)]); r.action(2, [(6, 2)])
r.done()

# ---- type 81: the vehicle (player.part[1]) on riding maps ----
img(5, 90, 26, '#3f6f4f')
r = Role(81)
car = r.module(5)
r.frame(0, [(car, -45, -26, 0)]); r.frame(1, [(car, -45, -28, 0)])
r.action(0, [(6, 0)]); r.action(1, [(2, 0), (2, 1)]); r.action(2, [(6, 1)])
r.done()

# ---- actors placed on maps ----
def still(t, gid, w, h):
    rr = Role(t)
    m = rr.module(gid)
    rr.frame(0, [(m, -w // 2, -h, 0)], (-w // 2, -h, w // 2, 0))
    rr.frame(1, [(m, -w // 2, -h + 2, 0)], (-w // 2, -h, w // 2, 0))
    rr.action(0, [(6, 0), (6, 1)])
    return rr

img(200, 30, 48, RED)        # enemies 2..46
img(201, 80, 110, DKRED)     # bosses 47..56
img(202, 40, 40, '#e07020')  # organs 57..63 (one animation file, 57_act.mid)
img(203, 40, 40, '#8a3a18')  # landmine (type 62)
img(204, 40, 40, '#a89050')  # cover crate (blindage, type 70)
# camp NPCs, tall enough that the leave tip drawn under their heads (MainCanvas.drawLeaveTip)
# stays above the third character's button (touchData[1], y 240)
img(205, 30, 100, '#8a3ab0')
img(206, 20, 20, '#20d0e0')  # pickups 64..67
img(207, 10, 4, '#ffe020')   # bullets (for the combat data)
img(208, 24, 24, '#fff0a0')  # common effects (type 79)
img(209, 40, 40, '#ff9020')  # explosions (type 95)
for t in range(2, 47):
    still(t, 200, 30, 48).done()
for t in range(47, 57):
    still(t, 201, 80, 110).done()
still(57, 202, 40, 40).done()
for t in range(58, 64):          # these read 57_act.mid; only their image differs
    ROLE_IMG[t] = [203 if t == 62 else 202]
for t in range(64, 68):
    still(t, 206, 20, 20).done()
still(70, 204, 40, 40).done()
for t in (132, 133, 134, 154, 155, 156, 170, 171):
    still(t, 205, 30, 100).done()
r = Role(79)
fx = r.module(208)
r.frame(0, [(fx, -12, -24, 0)]); r.frame(1, [(fx, -12, -40, 0)]); r.frame(2, [(fx, -12, -56, 0)])
for a in (0, 1, 2, 4, 110):
    r.action(a, [(2, 0), (2, 1), (2, 2)], 1)
r.done()
r = Role(95)
ex = r.module(209)
r.frame(0, [(ex, -20, -40, 0)])
r.action(0, [(3, 0)], 1)
r.done()

# ---- type 74: map tiles (sceneId 0) ----
img(210, 100, 40, '#7a5230')   # ground, 5 x 2 tiles
img(211, 40, 40, '#6e6e6e')    # stone block, 2 x 2 tiles
img(212, 60, 20, '#a07040')    # platform, 3 x 1 tiles (land on top)
img(213, 80, 120, '#b8c8c0')   # far backdrop
r = Role(74)
GROUND, BLOCK, PLAT, BACK = r.module(210), r.module(211), r.module(212), r.module(213)
r.done()

# ---- maps: /data/map/N.mid (see GameLogic_2.readMap) ----
# Sections, each a 2D block: head {cols, rows, stage, sceneId, startX, startY, face},
# bottomData, bottomData1, bkgroundData (layers of 6-short records {col, row, flag, module,
# sizeTrans, drawTrans}), the collision grid (row 0 at the bottom; 0 free, 1 solid, 2 platform),
# enemies, organs, landmines, blindage, npcs, pickups ({type, x, y, face}, y = foot).
CAMPS = {40: [(154, 11, 2), (155, 16, 2), (171, 6, 2), (156, 21, 2)], 41: [(154, 11, 5), (155, 16, 5), (171, 6, 5), (156, 21, 5)],
         42: [(132, 11, 6), (133, 16, 6), (170, 6, 6), (134, 21, 6)], 43: [(154, 11, 2), (155, 16, 2), (171, 6, 2), (156, 21, 2)],
         44: [(154, 11, 3), (155, 16, 3), (171, 6, 3), (156, 21, 3)]}
EMPRISE = [0] * 3 + [1] * 3 + [2] * 3 + [3] * 3 + [4] * 3 + [5] * 5 + [6] * 5 + [7] * 3 + [8] * 5 + [9] * 7
AUTO = (1, 4, 11, 15, 16, 25, 34, 38)
BOSS = {3: 47, 7: 48, 17: 49, 19: 50, 21: 51, 30: 52}

def build_map(m):
    camp = m >= 40
    # map 0 runs on past its alarm step (GameLogic_1.checkTeach, x 2420..2440)
    cols = 40 if camp else (160 if m in AUTO or m == 0 else 120 + (m % 5) * 20)
    rows = 20
    ground = CAMPS[m][0][2] if camp else 2        # top row of the ground
    grid = [[0] * cols for _ in range(rows)]
    back, tiles = [], []
    for c in range(0, cols, 5):                   # ground pieces, stacked up to the top row
        for rw in range(ground - 2, -2, -2):
            tiles += [c, rw, 0, GROUND, 0, 0]
    for rw in range(ground):
        for c in range(cols):
            grid[rw][c] = 1
    for c in range(3, cols, 14):
        back += [c, ground, 0, BACK, 0, 0]
    enemies, organs, mines, cover, npcs, picks = [], [], [], [], [], []
    if camp:
        npcs = [[t, c * 20, rw * 20, 1] for t, c, rw in CAMPS[m]]
    else:
        for i, c in enumerate(range(24, cols - 20, 24)):
            if i % 2 == 0:                        # a stone block to jump on
                tiles += [c, ground, 0, BLOCK, 0, 0]
                for rw in (ground, ground + 1):
                    grid[rw][c] = grid[rw][c + 1] = 1
            else:                                 # a platform to land on
                tiles += [c, ground + 4, 0, PLAT, 0, 0]
                for k in range(3):
                    grid[ground + 4][c + k] = 2
        spots = [c for j in range(1, cols // 24) for c in (24 * j + 8, 24 * j + 16) if c < cols - 24]
        for i in range(min(4 + m // 4, len(spots))):   # enemies between the blocks
            enemies.append([2 + (2 * m + i % 2) % 45, spots[i] * 20, ground * 20, 1])
        if m in BOSS:
            enemies.append([BOSS[m], cols * 20 - 200, ground * 20, 1])
        cover.append([70, 360 if m == 0 else 700, ground * 20, 2])
        if m > 0:
            organs.append([57 if m % 2 else 60, cols * 20 - 400, ground * 20, 1])
            mines.append([62, cols * 20 - 640, ground * 20, 1])
        picks = [[64 + m % 2 * 2, 500, (ground + 2) * 20, 2], [67 - m % 2 * 2, 1100, ground * 20, 2]]
    head = [cols, rows, EMPRISE[m] % 6 if not camp else 2, 0, 60, ground * 20, 2]
    return [[head], [back], [], [tiles], grid, enemies, organs, mines, cover, npcs, picks]

for m in range(45):
    MAPS[m] = build_map(m)
