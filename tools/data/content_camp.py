# Camp NPC menus: frames of the UI role type 167 (panels 11-43, 73, 74, 78, 84, 87), images
# 300-399. Blue = a button, amber = the chosen row or tab; digits for the gambler's wheel.
# (Files run in name order, so nothing from content_menu.py is used here.)
CBLUE = '#2f6fb0'; CAMBER = '#e09a20'
img(300, 130, 40, CBLUE, '确定')
img(301, 66, 34, CBLUE, '返回')
img(302, 240, 33, CBLUE); img(303, 240, 33, CAMBER)
img(305, 185, 48, CBLUE); img(306, 185, 48, CAMBER)
img(307, 66, 33, CBLUE, '装备', size=16); img(308, 66, 33, CBLUE, '购买', size=16)
img(309, 66, 33, CBLUE, '出售', size=16)
img(310, 72, 38, CBLUE, '上', size=18); img(311, 72, 38, CBLUE, '下', size=18)
img(312, 72, 40, CBLUE, '上一个', size=16); img(313, 72, 40, CBLUE, '下一个', size=16)
img(314, 128, 40, CBLUE, '购买金钱', size=18)
img(315, 315, 42, CBLUE, '2元  获得50000金钱!', size=18)
img(316, 100, 40, CBLUE, '确定')
img(317, 80, 60, CBLUE, '<'); img(318, 80, 60, CBLUE, '>')
img(319, 316, 37, CBLUE); img(320, 316, 37, CAMBER)
img(321, 130, 40, CBLUE, '升级')
for d in range(10):
    img(330 + d, 10, 16, 'none', str(d), size=15)
img(340, 10, 16, 'none', '/', size=15)

r = Role(167)
for f, i in [(1, 300), (2, 301), (3, 302), (4, 303), (6, 305), (7, 306), (8, 307), (9, 308),
             (10, 309), (11, 310), (12, 311), (13, 312), (14, 313), (15, 314), (16, 315),
             (17, 316), (18, 317), (19, 318), (22, 319), (23, 320), (24, 321)]:
    r.frame(f, [(r.module(i), 0, 0, 0)])
for d in range(10):      # the wheel's numbers (drawNum: frame 47 + digit, '/' 73), beside a gun
    r.frame(47 + d, [(r.module(330 + d), 0, 12, 0)])
r.frame(73, [(r.module(340), 0, 12, 0)])
r.action(0, [(1, 0)])
r.done()
