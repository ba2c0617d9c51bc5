# Placeholder art and animation data. Colours: blue = a button, amber = a pressed button,
# grey = a button that can't be used, dark navy = backgrounds.
NAVY = '#14284a'; BLUE = '#2f6fb0'; AMBER = '#e09a20'; GREY = '#5a5a5a'; PANEL = '#203858'

S60.update({
    '0.png': (240, 120, '#1c1c1c', None),
    '1.png': (240, 120, '#1c1c1c', None),
    '245.png': (20, 20, GREY, None),
    's1.png': (20, 20, GREY, None),
    'return.png': (66, 34, BLUE, '返回'),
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

# 165: menu panels. 0 background, 1 OK, 2 back, 3/4 volume down/up, 75 new-game confirm panel
r = Role(165)
bg = r.module(120)
r.frame(0, [(bg, 0, 0, 0)])
r.frame(1, [(r.module(130), 0, 0, 0)])
r.frame(2, [(r.module(131), 0, 0, 0)])
r.frame(3, [(r.module(132), 0, 0, 0)])
r.frame(4, [(r.module(133), 0, 0, 0)])
r.frame(75, [(r.module(136), 0, 179, 0), (r.module(134), 206, 284, 0), (r.module(135), 454, 151, 0)])
r.action(0, [(1, 0)])
r.done()

for t in (96, 152, 166, 167, 168, 169):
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
