#!/usr/bin/env python3
"""Gives the blank stand-in art of src/main/res one solid shape each (run once, after res-gaps.py).

- each blank 1x1 PNG that res-gaps.py wrote becomes an XML shape of the same name: the colours, radius, stroke
  and corners that its name gives (round_2cbaff_r7, circle_0089e9_w2, round_stroke_x_bg_y_r25, ...), else a
  colour of PALETTE, told apart from its neighbours by name; a state (_gray, _disable, _unable, _lock, _no,
  unchecked, ...) is grey or a ring, a light variant (_l) lighter, a selected one darker, a _selector has its pressed state. A shape
  that the code shows as a picture (setImageResource, src, compound drawables, placeholders, indicators) has a
  size, one that it sets as a background takes the view's size;
- a picture that the code decodes as a bitmap (Glide's loadImageResource / setBackgroundFromResource,
  SubsamplingScaleImageView's ImageSource.resource) becomes a small PNG of one shape at the size it is shown;
- an ImageView of an added layout with no image, text or background, that no code gives one, gets a shape
  (a title bar's back button the back icon that the other title bars show, a dialog's close button its close
  icon), a ShineButton its siShape;
- what is meant to be clear stays (translate_bg, the transparent colour); fonts are copies laid by hand.
Usage: tools/art-shapes.py
"""
import os, re, struct, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
RES = os.path.join(ROOT, 'src/main/res')
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n<!-- 替代图：tools/art-shapes.py -->\n'
PALETTE = ['#e57373', '#64b5f6', '#81c784', '#ffb74d', '#ba68c8', '#4db6ac', '#f06292', '#7986cb', '#dce775',
           '#ffd54f', '#4dd0e1', '#a1887f']
GREY = '#bdbdbd'
CLEAR = {'translate_bg'}
# 解码成位图的图片：像素尺寸
BITMAPS = {'def_test_img': (320, 240), 'snowman_icon': (120, 120), 'state_active': (96, 96),
           'state_expire': (96, 96), 'the_end': (320, 240), 'validate_dialog': (240, 160),
           'validate_nagetive': (240, 160), 'image_practise_result_bg': (320, 480),
           'image_rank_background': (320, 160)}
# 没有颜色名、身后有文字的背景：(填充, 描边, 圆角 dp)
BACKGROUNDS = {
    'background_toast_error': ('#c62828', None, 8), 'background_toast_info': ('#455a64', None, 8),
    'background_toast_success': ('#2e7d32', None, 8),
    'bg_item_vip_product_n': ('#ffffff', '#e0e0e0', 8), 'bg_item_vip_product_s': ('#fff3e0', '#ff9800', 8),
    'bg_quiz_cn_normal': ('#ffffff', '#e0e0e0', 8), 'bg_quiz_cn_selected': ('#e3f2fd', '#2196f3', 8),
    'bg_quiz_cn_right': ('#e8f5e9', '#43a047', 8), 'bg_quiz_cn_error': ('#ffebee', '#e53935', 8),
    'gradient_ch_end_btn_bg': ('#ff9800:#ff5722', None, 25), 'round_active_gradient_r25': ('#ff7043:#ffa726', None, 25),
    'verification_code_round_bg_normal': ('#ffffff', '#2cbaff', 20),
    'verification_code_round_bg_press': ('#eeeeee', '#bdbdbd', 20),
    'round_conner_selected': ('#2196f3', None, 4), 'round_mybooks_subject_blue': ('#2196f3', None, 14),
    'round_mybooks_subject_gray': ('#eeeeee', None, 14), 'dialog_title_bg': ('#fff3e0', None, 0),
    'bg_active_primary': ('#1e88e5', None, 8), 'bg_active_middle': ('#43a047', None, 8),
    'bg_active_high': ('#ef6c00', None, 8), 'shape_e8e8e8_round_bg': ('#e8e8e8', None, 25),
    'round_red': ('#f44336', None, 'oval'), 'oval_red': ('#f44336', None, 'oval'),
}
SELECTORS = {'comit_bg_selector': (('#1565c0', '#2196f3'), 25)}
ICON_SIZES = {'default_ptr': 24, '_empty': 96, 'empty_task': 96, 'result_': 96, 'vip_pay_': 96, 'lottery_dialog': 120,
              'dialog_task_title_bg': 120, 'add_img_def': 64, 'default_': 48, 'def_': 48, 'banner_def': 48,
              'bg_': 48, 'portrait': 48, 'disk': 48, 'ic_default_image': 48, 'shape_round_page_indicator': 8,
              'oval_red': 8, 'circle_': 16, 'point_': 16, 'shape_circle': 10}
ROUND = ('play', 'pause', 'sound', 'audio', 'point', 'medal', 'rank', 'radio', 'avatar', 'portrait', 'user',
         'disk', 'bean', 'bubble', 'state', 'ic_event', 'check', 'option', 'volume', 'speed', 'record', 'circle', 'indicator')
OFF = ('_gray', '_disable', '_unable', '_lock', '_no', '_expire', 'overtime', '_fail', 'expired', 'nostart')
RING = ('unchecked', 'uncheck', 'unselect', '_n')


def hexes(name):
    return ['#' + t for t in name.split('_') if re.fullmatch(r'[0-9a-f]{6}|[0-9a-f]{8}', t)]


def shape(kind='rectangle', fill=None, stroke=None, width=1, radius=None, corners=None, size=None, gradient=None):
    out = ['<shape %s\n    android:shape="%s">' % (A, kind)]
    if gradient:
        out.append('    <gradient android:startColor="%s" android:endColor="%s" />' % gradient)
    elif fill:
        out.append('    <solid android:color="%s" />' % fill)
    if stroke:
        out.append('    <stroke android:width="%ddp" android:color="%s" />' % (width, stroke))
    if corners:
        out.append('    <corners %s />' % ' '.join('android:%sRadius="%ddp"' % (c, radius) for c in corners))
    elif radius:
        out.append('    <corners android:radius="%ddp" />' % radius)
    if size:
        out.append('    <size android:width="%ddp" android:height="%ddp" />' % size)
    out.append('</shape>\n')
    return '\n'.join(out)


def usage():
    text = []
    for d in ('src/main/java', 'stubs/java'):
        for r, _, fs in os.walk(os.path.join(ROOT, d)):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    text.append(open(os.path.join(r, f), encoding='utf-8').read())
    return '\n'.join(text)


CODE = usage()
LAYOUTS = {f: open(os.path.join(RES, 'layout', f), encoding='utf-8').read() for f in os.listdir(os.path.join(RES, 'layout'))}


def is_background(folder, name):
    ref = r'R\.%s\.%s\b' % (folder, name)
    bg = re.search(r'(setBackground\w*|setTitleBackgroundRes|setBackgroundFromResource)\([^;]*' + ref, CODE) \
        or re.search(r'(styleStepButton\(|Drawables = new int\[\]\{)[^;]*R\.drawable\.%s\b' % name, CODE) \
        or any('android:background="@%s/%s"' % (folder, name) in t for t in LAYOUTS.values())
    image = re.search(r'(setImage\w*|setCompoundDrawables\w*|Icon|Indicator|placeholder|error|loadImage\w*|'
                      r'UMImage|showTaskHintDialog)\([^;]*' + ref, CODE, re.S) \
        or any('android:src="@%s/%s"' % (folder, name) in t for t in LAYOUTS.values()) \
        or re.search(r'ImageUtils\.\w+\([^;]*' + ref, CODE)
    return bool(bg) and not image


def icon_size(name):
    for k, v in ICON_SIZES.items():
        if k in name:
            return v
    return 24


def base(name):
    for s in OFF + RING + ('_l', '_s', '_checked', '_select', '_selected'):
        if name.endswith(s):
            return name[:-len(s)]
    return name.replace('_gray', '').replace('_disable', '').replace('_unable', '').replace('_lock', '')


def lighter(c):
    r, g, b = (int(c[i:i + 2], 16) for i in (1, 3, 5))
    return '#%02x%02x%02x' % tuple((x + 255) // 2 for x in (r, g, b))


def darker(c):
    return '#%02x%02x%02x' % tuple(int(c[i:i + 2], 16) * 6 // 10 for i in (1, 3, 5))


def named(name, sized):
    """A shape from the colours and radius that the name gives, or None."""
    cs = hexes(name)
    r = re.search(r'_r(\d+)(?:_|$)', name)
    radius = int(r.group(1)) if r else 5
    size = (24, 24) if sized else None
    corners = None
    for side, cs_ in (('left', ('topLeft', 'bottomLeft')), ('right', ('topRight', 'bottomRight')),
                      ('top', ('topLeft', 'topRight')), ('bottom', ('bottomLeft', 'bottomRight'))):
        if name.startswith('round_%s_' % side):
            corners = cs_
            if sized:
                size = (24, 6)
    if name.startswith('circle_') and cs:
        return shape('oval', stroke=cs[0], width=2, size=(16, 16) if sized else None)
    if 'gradient' in name and len(cs) == 2:
        return shape(gradient=tuple(cs), radius=radius, corners=corners, size=size)
    if not cs and 'white' in name and name.startswith(('round_', 'shape_')):
        cs = ['#ffffff']
    if not cs:
        return None
    white = cs[-1] == '#ffffff'
    if 'stroke' in name:
        fill = cs[1] if len(cs) > 1 else None
        return shape(fill=fill, stroke=cs[0], radius=radius, corners=corners, size=size)
    kind = 'oval' if ('circle' in name or name.startswith('round_circle')) else 'rectangle'
    r2 = name.endswith('_s2')  # 当前一步：白色描边
    return shape(kind, fill=cs[0], stroke='#ffffff' if r2 else ('#e0e0e0' if white else None),
                 width=2 if r2 else 1, radius=None if kind == 'oval' else radius, corners=corners,
                 size=(10, 10) if (kind == 'oval' and sized) else size)


def write(path, text, binary=False):
    with open(path, 'wb' if binary else 'w', **({} if binary else {'encoding': 'utf-8'})) as f:
        f.write(text)


def png(w, h, color, oval):
    r, g, b = (int(color[i:i + 2], 16) for i in (1, 3, 5))
    rows = []
    for y in range(h):
        row = bytearray(b'\x00')
        for x in range(w):
            inside = not oval or ((x - w / 2 + .5) / (w / 2)) ** 2 + ((y - h / 2 + .5) / (h / 2)) ** 2 <= 1
            row += bytes((r, g, b, 255 if inside else 0))
        rows.append(bytes(row))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))


blank = []
for folder in ('drawable', 'mipmap'):
    for f in sorted(os.listdir(os.path.join(RES, folder))):
        p = os.path.join(RES, folder, f)
        if f.endswith('.png') and os.path.getsize(p) == 68:
            blank.append((folder, f[:-4]))

bases = sorted({base(n) for _, n in blank})
colour = {b: PALETTE[i % len(PALETTE)] for i, b in enumerate(bases)}

for folder, name in blank:
    path = os.path.join(RES, folder, name)
    if name in CLEAR:
        continue
    c = colour[base(name)]
    if name in BITMAPS:
        w, h = BITMAPS[name]
        bg = 'bg' in name or 'background' in name
        write(path + '.png', png(w, h, lighter(c) if bg else c, not (bg or name in ('the_end', 'def_test_img'))), True)
        continue
    os.remove(path + '.png')
    sized = not is_background(folder, name)
    if name in SELECTORS:
        (pressed, normal), radius = SELECTORS[name]
        body = ('<selector %s>\n    <item android:state_pressed="true">\n        %s    </item>\n'
                '    <item>\n        %s    </item>\n</selector>\n') % (
            A, shape(fill=pressed, radius=radius).replace(' ' + A, '').replace('\n', '\n        ').rstrip(' '),
            shape(fill=normal, radius=radius).replace(' ' + A, '').replace('\n', '\n        ').rstrip(' '))
        write(path + '.xml', HEAD + body)
        continue
    if name in BACKGROUNDS:
        fill, stroke, radius = BACKGROUNDS[name]
        kind = 'oval' if radius == 'oval' else 'rectangle'
        grad = tuple(fill.split(':')) if ':' in fill else None
        write(path + '.xml', HEAD + shape(kind, fill=None if grad else fill, stroke=stroke,
                                           radius=None if kind == 'oval' else radius, gradient=grad))
        continue
    if name == 'linearlayout_line':
        write(path + '.xml', HEAD + shape(fill='#e0e0e0', size=(1, 1)))
        continue
    text = named(name, sized)
    if text is None:
        kind = 'oval' if any(k in name for k in ROUND) else 'rectangle'
        s = icon_size(name) if sized else None
        size = None if not s else (s, s)
        if name.endswith(OFF) or any(o + '_' in name for o in OFF):
            text = shape(kind, fill=GREY, radius=None if kind == 'oval' else 6, size=size)
        elif name.endswith(RING):
            text = shape(kind, fill='#ffffff', stroke=GREY, width=2, radius=None if kind == 'oval' else 6, size=size)
        elif name.endswith(('_selected', '_select', '_checked', '_s')):
            text = shape(kind, fill=darker(c), radius=None if kind == 'oval' else 6, size=size)
        elif name.endswith('_l'):
            text = shape(kind, fill=lighter(c), radius=None if kind == 'oval' else 6, size=size)
        else:
            text = shape(kind, fill=c, radius=None if kind == 'oval' else 6, size=size)
    write(path + '.xml', HEAD + text)

# 加载中的动画：一帧透明的换成两帧颜色不同的圆
anim = os.path.join(RES, 'drawable', 'anim_loading.xml')
t = open(anim, encoding='utf-8').read()
frame = '    <item android:duration="300">\n        <shape android:shape="oval"><solid android:color="%s" /></shape>\n    </item>\n'
if '@android:color/transparent' in t:
    write(anim, t.replace('    <item android:drawable="@android:color/transparent" android:duration="100" />\n',
                          frame % PALETTE[1] + frame % lighter(PALETTE[1])))

# 布局里什么也没有、代码也不给图的 ImageView / ShineButton
SETTER = re.compile(r'setImage|setBackground|Glide|ImageUtils\.|loadImage|\.into\(|ImageSource|setImageResource2|displayImage')
lines = CODE.split('\n')
near = set()
for i, l in enumerate(lines):
    if SETTER.search(l):
        for k in range(i, min(i + 4, len(lines))):
            near.update(re.findall(r'\w+', lines[k]))
REUSE = {'ivTitleBack': '@drawable/icon_back_white', 'ivClose': '@mipmap/back_close_gray_icon'}
made = {}
for f, t in sorted(LAYOUTS.items()):
    out = t
    for m in re.finditer(r'<([\w.]*(?:ImageView|ShineButton))\b([^>]*?)(/?)>', t, re.S):
        tag, attrs = m.group(1), m.group(2)
        if 'SubsamplingScaleImageView' in tag or re.search(r'android:(src|background|text)=|siShape', attrs):
            continue
        vid = re.search(r'android:id="@\+id/(\w+)"', attrs)
        if not vid:
            continue
        vid = vid.group(1)
        names = {vid}
        names.update(x.split('.')[-1] for x in re.findall(r'([\w.]+)\s*[=:]\s*[^;\n]*R\.id\.%s\b' % vid, CODE))
        names.update(re.findall(r'R\.id\.%s\b[^\n]*"field \'(\w+)\'' % vid, CODE))
        names -= {'view', 'id', 'v'}
        if vid not in REUSE and (names & near or re.search(r'(%s)[^\n]*R\.id\.%s\b' % (SETTER.pattern, vid), CODE)):
            continue
        if vid in REUSE:
            ref = REUSE[vid]
        else:
            res = 'stand_in_' + re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', vid.rstrip('0123456789')).lower()
            ref = '@drawable/' + res
            if res not in made:
                w = re.search(r'android:layout_width="(\w+)"', attrs).group(1)
                h = re.search(r'android:layout_height="(\w+)"', attrs).group(1)
                fixed = w.endswith('dp') and h.endswith('dp')
                big = 'match_parent' in (w, h) and not fixed
                c = PALETTE[len(made) % len(PALETTE)]
                kind = 'oval' if any(k in vid.lower() for k in ('star', 'portrait', 'disk', 'ring', 'halo', 'check', 'subtract')) else 'rectangle'
                made[res] = HEAD + shape(kind, fill=lighter(lighter(c)) if big else c,
                                         radius=None if kind == 'oval' else 4,
                                         size=None if big or vid == 'scanner_line' else (24, 24))
                write(os.path.join(RES, 'drawable', res + '.xml'), made[res])
        indent = (re.findall(r'\n([ \t]*)android:', m.group(0)) or ['        '])[-1]
        attr = '\n%s%s="%s"' % (indent, 'app:siShape' if 'ShineButton' in tag else 'android:src', ref)
        if 'ShineButton' in tag and 'xmlns:app=' not in out:
            out = re.sub(r'(<[\w.]+\s+xmlns:android="[^"]+")', r'\1\n    xmlns:app="http://schemas.android.com/apk/res-auto"', out, 1)
        new = m.group(0)[:-len(m.group(3) + '>')].rstrip() + attr + (' />' if m.group(3) else '>')
        out = out.replace(m.group(0), new, 1)
    if out != t:
        write(os.path.join(RES, 'layout', f), out)
