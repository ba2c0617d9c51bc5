#!/usr/bin/env python3
# Writes the game's placeholder data into src/main/resources: images, animation files and the
# image table, from the content_*.py files beside it. Run from the repo root:
#     python3 tools/data/gen.py
# Needs ImageMagick's convert and the WenQuanYi Zen Hei font (Debian: imagemagick, fonts-wqy-zenhei).
import struct, os, subprocess, sys, glob
R = 'src/main/resources'
def sh(*a): subprocess.run(a, check=True)

def png(path, w, h, color, word=None, fg='white', size=None):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    tmp = '/tmp/_img.png'
    args = ['convert', '-size', f'{w}x{h}', f'xc:{color}']
    if word:
        args += ['-font', 'WenQuanYi-Zen-Hei', '-pointsize', str(size or max(12, min(h * 2 // 3, 24))),
                 '-fill', fg, '-gravity', 'center', '-annotate', '0', word]
    args += ['-strip', '-define', 'png:exclude-chunks=date,time', 'PNG32:' + tmp]
    sh(*args)
    os.replace(tmp, path)

IMG = {}   # global image id -> (w, h, color, word)
def img(i, w, h, color, word=None, fg='white', size=None):
    IMG[i] = (w, h, color, word, fg, size)

def s16(v): return struct.pack('>h', v)
def arr2(rows):
    out = s16(len(rows))
    for r in rows:
        out += s16(len(r)) + b''.join(s16(v) for v in r)
    return out
def arr3(blocks):
    return s16(len(blocks)) + b''.join(arr2(b) for b in blocks)

ROLE_IMG = {}  # type -> [global ids]
ACT = {}       # type -> (modules, frames, colli, gun, actions)

class Role:
    """Builds one role type: images in local slots, modules, frames, actions."""
    def __init__(self, t):
        self.t = t; self.slots = []; self.modules = []; self.frames = {}; self.actions = {}
        self.colli = {}; self.gun = {}
    def module(self, gid, w=None, h=None, sx=0, sy=0):
        if gid not in self.slots: self.slots.append(gid)
        w = w if w is not None else IMG[gid][0]; h = h if h is not None else IMG[gid][1]
        self.modules.append([self.slots.index(gid), sx, sy, w, h])
        return len(self.modules) - 1
    def frame(self, f, parts, colli=(0, 0, 0, 0), gun=(0, 0, 0)):
        self.frames[f] = [list(p) for p in parts]; self.colli[f] = list(colli); self.gun[f] = list(gun)
    def action(self, a, frames, loops=0):
        self.actions[a] = [list(x) for x in frames] + [[loops, 0]]
    def done(self):
        nf = max(self.frames) + 1 if self.frames else 1
        frames = [self.frames.get(i, []) for i in range(nf)]
        colli = [self.colli.get(i, [0, 0, 0, 0]) for i in range(nf)]
        gun = [self.gun.get(i, [0, 0, 0]) for i in range(nf)]
        na = max(self.actions) + 1 if self.actions else 1
        acts = [self.actions.get(i, [[1, 0], [0, 0]]) for i in range(na)]
        ROLE_IMG[self.t] = self.slots
        ACT[self.t] = (self.modules or [[0, 0, 0, 1, 1]], frames, colli, gun, acts)

S60 = {}
SOUND = {}   # res/raw name -> (tone Hz, seconds)
MAPS = {}      # map number -> list of 2D sections, written as /data/map/N.mid
for f in sorted(glob.glob(os.path.join(os.path.dirname(__file__), 'content_*.py'))):
    exec(open(f, encoding='utf-8').read())

for i, (w, h, c, word, fg, size) in IMG.items():
    png(f'{R}/data/img/{i}.mid', w, h, c, word, fg, size)
os.makedirs(f'{R}/data/mid', exist_ok=True)
for t, (m, f, c, g, a) in ACT.items():
    with open(f'{R}/data/mid/{t}_act.mid', 'wb') as o:
        o.write(arr2(m) + arr3(f) + arr2(c) + arr2(g) + arr3(a))
with open(f'{R}/data/mid/role_img.mid', 'wb') as o:
    o.write(arr2([ROLE_IMG.get(t, []) for t in range(181)]))
os.makedirs(f'{R}/data/map', exist_ok=True)
for m, secs in MAPS.items():
    with open(f'{R}/data/map/{m}.mid', 'wb') as o:
        o.write(b''.join(arr2(s) for s in secs))
for p, (w, h, c, word) in S60.items():
    png(f'{R}/s60/{p}', w, h, c, word)
import wave, math
os.makedirs('src/main/res/raw', exist_ok=True)
for name, (hz, sec) in SOUND.items():
    with wave.open(f'src/main/res/raw/{name}.wav', 'wb') as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(8000)
        w.writeframes(bytes(128 + int(60 * math.sin(2 * math.pi * hz * i / 8000)) for i in range(int(8000 * sec))))
