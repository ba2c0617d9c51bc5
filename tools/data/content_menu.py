# Placeholder art and animation data. Colours: blue = a button, amber = a pressed button,
# grey = a button that can't be used, dark navy = backgrounds.
NAVY = '#14284a'; BLUE = '#2f6fb0'; AMBER = '#e09a20'; GREY = '#5a5a5a'; PANEL = '#203858'

S60.update({
    '0.png': (240, 120, '#1c1c1c', None),
    '1.png': (240, 120, '#1c1c1c', None),
    '245.png': (20, 20, GREY, None),
    's1.png': (20, 20, GREY, None),
    'return.png': (66, 34, BLUE, '返回'),
    'mission.png': (100, 33, BLUE, '离开营地'),
})

# ---- type 80: cover and main menu (effect drawn from the screen's top-left) ----
img(100, 540, 320, NAVY)
img(101, 400, 70, '#c06010')
for i, (word) in enumerate(['继续游戏', '新的游戏', '选项']):
    img(102 + i, 190, 38, BLUE, word)
    img(105 + i, 190, 38, AMBER, word, fg='black')
img(108, 190, 38, GREY, '继续游戏', fg='#b0b0b0')
img(109, 45, 40, BLUE)
img(110, 95, 60, BLUE)

r = Role(80)
bg = r.module(100); title = r.module(101)
cont, new, opt = r.module(102), r.module(103), r.module(104)
contP, newP, optP = r.module(105), r.module(106), r.module(107)
contX = r.module(108); helpB = r.module(109); exitB = r.module(110)
def menu(c, n, o):
    return [(bg, 0, 0, 0), (c, 47, 115, 0), (n, 47, 170, 0), (o, 47, 230, 0),
            (helpB, 360, 260, 0), (exitB, 439, 260, 0)]
r.frame(0, [(bg, 0, 0, 0), (title, 70, 60, 0)])
r.frame(1, menu(cont, new, opt))
r.frame(2, menu(contP, new, opt))
r.frame(3, menu(cont, newP, opt))
r.frame(4, menu(cont, new, optP))
r.frame(5, menu(contX, new, opt))
r.frame(6, menu(contX, newP, opt))
r.frame(7, menu(contX, new, optP))
r.action(0, [(1, 0)])
r.action(1, [(-1, 1)])
r.action(2, [(2, 3), (2, 1), (-1, 3)], 1)   # new game chosen
r.action(3, [(2, 2), (2, 1), (-1, 2)], 1)   # continue chosen
r.action(4, [(2, 4), (2, 1), (-1, 4)], 1)   # options chosen
r.action(5, [(-1, 5)])
r.action(6, [(2, 6), (2, 5), (-1, 6)], 1)
r.action(7, [(2, 7), (2, 5), (-1, 7)], 1)
r.done()

# ---- UI role types (ArrayManager.ui_index); their frames are the panels' pictures ----
img(120, 540, 320, PANEL)
img(130, 130, 40, BLUE, '确定')
img(131, 66, 34, BLUE, '返回')
img(132, 90, 70, BLUE, '减小')
img(133, 90, 70, BLUE, '增大')
img(134, 128, 35, BLUE)
img(135, 85, 60, BLUE, '返回')
img(136, 540, 141, '#0c1a30')

# menu panel pictures
KIND = ['#3f9a4a', '#3f6fc0', '#c07a30']     # the three characters
img(140, 433, 50, BLUE); img(141, 433, 50, AMBER)
img(143, 130, 88, BLUE); img(144, 130, 88, AMBER)
for k in range(3):
    img(145 + k, 40, 70, KIND[k])
    img(148 + k, 110, 140, KIND[k])
img(151, 540, 320, '#1d3b2a')
img(152, 60, 50, '#2e8b57'); img(153, 60, 50, GREY); img(154, 60, 50, AMBER); img(155, 60, 50, '#7a4a9a')
img(156, 134, 134, '#081208')
img(157, 110, 60, BLUE, '返回')
img(158, 183, 50, BLUE); img(159, 183, 50, AMBER); img(160, 183, 50, GREY)
img(161, 60, 45, BLUE, '上'); img(162, 60, 45, BLUE, '下')
img(163, 400, 180, '#2a4a70')
img(164, 158, 71, BLUE, '确定')
img(165, 72, 50, BLUE, '上一个', size=16); img(166, 72, 50, BLUE, '下一个', size=16)
img(167, 70, 38, BLUE, '换枪')
img(168, 51, 100, BLUE); img(169, 51, 100, AMBER)
img(137, 120, 150, AMBER)

# 165: menu panels. 0 background, 1 OK, 2 back, 3/4 volume down/up, 5/6 difficulty row,
# 7/8 character cell, 9-11 characters, 12-18 world map, 19-23 stage list, 24/25 dialog,
# 26-28 gun choice buttons, 29/30 tall character cell, 75 new-game confirm panel
r = Role(165)
bg = r.module(120)
r.frame(0, [(bg, 0, 0, 0)])
for f, i in [(1, 130), (2, 131), (3, 132), (4, 133), (5, 140), (6, 141), (7, 143), (8, 144),
             (9, 145), (10, 146), (11, 147), (12, 151), (17, 156), (18, 157), (19, 158), (20, 159),
             (21, 160), (22, 161), (23, 162), (24, 163), (25, 164), (26, 165), (27, 166), (28, 167),
             (29, 168), (30, 169)]:
    r.frame(f, [(r.module(i), 0, 0, 0)])
for f, i in [(13, 152), (14, 153), (15, 154), (16, 155)]:   # map points, centred on the label
    r.frame(f, [(r.module(i), -30, -25, 0)])
r.frame(75, [(r.module(136), 0, 179, 0), (r.module(134), 206, 284, 0), (r.module(135), 454, 151, 0)])
r.action(0, [(1, 0)])
r.done()

# 152: big character pictures; 3..5 the same picked (amber border)
r = Role(152)
amber = r.module(137)
for k in range(3):
    m = r.module(148 + k)
    r.frame(k, [(m, 5, 5, 0)])
    r.frame(3 + k, [(amber, 0, 0, 0), (m, 5, 5, 0)])
r.action(0, [(1, 0)])
r.done()

# 96: gun icons, frame class*6+63+quality: a quality-coloured plate with the class's shape
QUALITY = ['#fdffea', '#65d86d', '#31dbff', '#ca8bff', '#f9a12f', '#f9a12f']
for q in range(5):
    img(180 + q, 64, 40, QUALITY[q])
for c in range(8):
    img(170 + c, 24 + 4 * c, 12 + c % 3 * 4, '#303030')
r = Role(96)
plates = [r.module(180 + q) for q in range(5)]
for c in range(8):
    m = r.module(170 + c)
    for q in range(6):
        r.frame(c * 6 + 63 + q, [(plates[min(q, 4)], 0, 0, 0), (m, 4, 14, 0)])
# 111-113: grenade, armour and medal icons
for k, c in enumerate(['#556b2f', '#708090', '#daa520']):
    img(186 + k, 40, 40, c)
    r.frame(111 + k, [(plates[0], 0, 0, 0), (r.module(186 + k), 12, 0, 0)])
# drops (propIcon = action): 0/1 money landed/falling, 2/3 grenades, 4/5 medkit (an icon up to
# 5 turns to icon-1 on landing), 6..13 guns by class, 14..16 grenade type, armour, medal.
# Frames 0..3 and 5..12 are the pictures (images of content_stage_combat.py), drawn on the prop's feet.
for f, (gid, w, h) in enumerate([(220, 22, 22), (221, 16, 16), (222, 20, 20), (223, 18, 18)]):
    r.frame(f, [(r.module(gid, w, h), -w // 2, -h, 0)], (-w // 2, -h, w // 2, 0))
small = r.module(180, 32, 20)
for a, f in [(0, 0), (1, 0), (2, 1), (3, 1), (4, 2), (5, 2), (14, 3), (15, 3), (16, 3)]:
    r.action(a, [(1, f)])
for c in range(8):
    r.frame(5 + c, [(small, -16, -20, 0), (r.module(170 + c, 24 + 4 * c, 12 + c % 3 * 4), -14, -18, 0)], (-16, -20, 16, 0))
    r.action(6 + c, [(1, 5 + c)])
r.done()

img(190, 317, 54, BLUE); img(191, 317, 54, AMBER)
img(192, 150, 30, BLUE); img(193, 150, 30, AMBER)
img(194, 108, 26, BLUE, '上', size=18); img(195, 108, 26, BLUE, '下', size=18)
img(196, 195, 23, BLUE, '查看', size=16)
img(197, 300, 28, BLUE); img(198, 300, 28, AMBER)

# 166: panels over a stage. 0 background, 1 OK, 2 back, 3/4 volume down/up, 5/6 pause row,
# 7/8 tab, 9/10 list up/down, 11 details button, 12/13 list row, 109 the dialog at the bottom,
# 18 that dialog without its back button
r = Role(166)
r.frame(0, [(r.module(120), 0, 0, 0)])
for f, i in [(1, 130), (2, 131), (3, 132), (4, 133), (5, 190), (6, 191), (7, 192), (8, 193),
             (9, 194), (10, 195), (11, 196), (12, 197), (13, 198)]:
    r.frame(f, [(r.module(i), 0, 0, 0)])
r.frame(109, [(r.module(136), 0, 186, 0), (r.module(134), 206, 284, 0), (r.module(135), 454, 151, 0)])
# 18: the same dialog with only its OK button (back is the top right corner's)
r.frame(18, [(r.module(136), 0, 186, 0), (r.module(134), 206, 284, 0)])
# 14-17 and action 8: the tutorial's finger swiping sideways
img(199, 40, 20, AMBER, '>>', fg='black', size=14)
finger = r.module(199)
for i in range(4):
    r.frame(14 + i, [(finger, 30 + 40 * i, 290, 0)])
r.action(0, [(1, 0)])
r.action(8, [(3, 14), (3, 15), (3, 16), (3, 17)])
r.done()

for t in (168, 169):
    r = Role(t)
    p = r.module(120)
    r.frame(0, [(p, 0, 0, 0)])
    r.action(0, [(1, 0)])
    r.done()

# ---- sounds: music_N loops, sound_N effects (ids as the game plays them) ----
SOUND['music_0'] = (330, 1.0)
SOUND['music_1'] = (220, 1.0)
SOUND['music_2'] = (247, 1.0)
for i, sid in enumerate([2, 8, 9, 10, 12, 13, 14, 15, 17, 25, 28, 31, 32, 33]):
    SOUND['sound_%d' % sid] = (400 + 60 * i, 0.12)
