# Combat data: enemy, boss and organ actions, shots, drops, effects, digits and gunfire sounds.
# Runs after content_stage.py (the files run in name order) and replaces the roles it extends.
# Colours as there: enemies red, bosses dark red, shots yellow (the player's) and orange-red
# (the enemies'), effects pale yellow / orange, money digits yellow, damage digits red.
img(214, 30, 40, '#e05050')   # flyers 38..42
img(215, 36, 30, '#904040')   # cannons 18..22
img(216, 12, 12, '#ff5010')   # enemy shot
img(217, 10, 10, '#406020')   # grenade
img(218, 12, 6, '#c0a040')    # cartridge case
img(219, 6, 6, '#fff0a0')     # spark / debris
img(220, 22, 22, '#ffd000')   # money bag
img(221, 16, 16, '#407040')   # grenade pack
img(222, 20, 20, '#f0f0f0')   # medkit
img(223, 18, 18, '#a0a0ff')   # equipment (grenade type, armour, medal)
img(224, 60, 60, '#ff9020')   # big explosion
img(225, 240, 14, '#40ff40')  # level-up ring
for d in range(10):
    img(230 + d, 9, 12, '#ffe020', str(d), fg='black', size=11)   # money digits
    img(240 + d, 9, 12, '#e02020', str(d), fg='white', size=11)   # damage digits

# ---- enemies 2..46: 0 stand, 1 walk, 2 knocked down, 3 die, 4..6 fire up / level / down ----
def fighter(t, gid, w, h, walk=True):
    r = Role(t)
    m = r.module(gid); low = r.module(gid, w, h // 2)
    box = (-w // 2, -h, w // 2, 0); gp = (w // 2 + 4, -h * 2 // 3, w // 2 + 4)
    r.frame(0, [(m, -w // 2, -h, 0)], box, gp)
    r.frame(1, [(m, -w // 2, -h + (3 if walk else 0), 0)], box, gp)
    r.frame(2, [(low, -w // 2, -h // 2, 0)], (-w // 2, -h // 2, w // 2, 0), gp)
    r.frame(3, [(m, -w // 2 + 4, -h, 0)], box, gp)
    r.action(0, [(6, 0)])
    r.action(1, [(3, 0), (3, 1)])
    r.action(2, [(4, 2), (4, 2)], 1)
    r.action(3, [(3, 2), (3, 2), (6, 2)], 1)
    for a in (4, 5, 6):
        r.action(a, [(3, 3), (3, 0)], 1)
    return r

for t in range(2, 47):
    if 18 <= t <= 22:
        fighter(t, 215, 36, 30, False).done()
    elif 38 <= t <= 42:
        fighter(t, 214, 30, 40).done()
    else:
        fighter(t, 200, 30, 48).done()

# ---- bosses 47..56: 0 stand, 1 walk, 3 death (-1 frames: explosion and drop, -2: burst), 4..8 fire ----
for t in range(47, 57):
    r = fighter(t, 201, 80, 110)
    r.action(3, [(3, 0), (-1, 2), (3, 2), (-1, 2), (3, 2), (-2, 2), (12, 2)], 1)
    for a in (7, 8):
        r.action(a, [(3, 3), (3, 0)], 1)
    r.done()

# ---- organs 57 (58..63 share 57_act.mid): 0 idle, 3 destroyed, 4..6 fire ----
fighter(57, 202, 40, 40, False).done()

# ---- 97: the player's shots by weaponType (0..7 bullets, 8..10 grenades) ----
r = Role(97)
shot = r.module(207); gren = r.module(217)
r.frame(0, [(shot, -5, -2, 0)], (-5, -4, 5, 0))
r.frame(1, [(gren, -5, -10, 0)], (-5, -10, 5, 0))
for a in range(8):
    r.action(a, [(2, 0)])
for a in (8, 9, 10):
    r.action(a, [(2, 1)])
r.done()

# ---- 98: enemy shots: 0 bullet, 1 shell, 2 boss ball ----
r = Role(98)
eb = r.module(216); big = r.module(216, 12, 12)
r.frame(0, [(eb, -6, -6, 0)], (-6, -12, 6, 0))
r.frame(1, [(big, -6, -8, 0)], (-6, -12, 6, 0))
for a in range(3):
    r.action(a, [(2, a and 1)])
r.done()

# ---- 99: muzzle flash by aim direction (0..12), shot bangs 40..47, cartridge case 78 ----
r = Role(99)
fl = r.module(6); cs = r.module(218)
r.frame(0, [(fl, -5, -3, 0)]); r.frame(1, [(cs, -6, -3, 0)]); r.frame(2, [(cs, -6, 0, 1)])
for a in range(13):
    r.action(a, [(2, 0)], 1)
for a in range(40, 48):
    r.action(a, [(1, 0)], 1)
r.action(78, [(2, 1), (2, 2), (2, 1)], 1)
r.done()

# ---- 79: common effects; frames 113.. money digits, 173.. damage digits (6 frames a digit) ----
r = Role(79)
fx = r.module(208); sp = r.module(219); ring = r.module(225)
r.frame(0, [(fx, -12, -24, 0)]); r.frame(1, [(fx, -12, -40, 0)]); r.frame(2, [(fx, -12, -56, 0)])
r.frame(3, [(sp, -3, -3, 0)]); r.frame(4, [(ring, -120, -7, 0)])
bag, pack, kit = r.module(220), r.module(221), r.module(222)
r.frame(5, [(bag, -11, -60, 0)]); r.frame(6, [(pack, -8, -60, 0)]); r.frame(7, [(kit, -10, -60, 0)])
for d in range(10):
    mm, dm = r.module(230 + d), r.module(240 + d)
    for s in range(6):
        r.frame(113 + 6 * d + s, [(mm, 0, -3 * s, 0)])
        r.frame(173 + 6 * d + s, [(dm, 0, -3 * s, 0)])
for a in (0, 1, 2):
    r.action(a, [(2, 0), (2, 1), (2, 2)], 1)
r.action(4, [(3, 4), (3, 4), (3, 4)], 1)
for a in range(8, 14):
    r.action(a, [(3, 3), (3, 3)], 1)
r.action(26, [(3, 5), (3, 5)], 1)
r.action(88, [(3, 6), (3, 6)], 1)
for a in (89, 90, 91):
    r.action(a, [(3, 7), (3, 7)], 1)
r.action(110, [(2, 0), (2, 1), (2, 2)], 1)
r.done()

# ---- 95: explosions, all one growing blast ----
r = Role(95)
ex = r.module(209); bx = r.module(224)
r.frame(0, [(ex, -20, -40, 0)]); r.frame(1, [(bx, -30, -60, 0)])
for a in range(35):
    r.action(a, [(3, 0), (3, 1), (3, 1)], 1)
r.done()

# ---- gunfire sounds (gunSoundEff), one per gun class ----
for c in range(8):
    SOUND['sound_%d' % (40 + c)] = (700 + 40 * c, 0.06)
