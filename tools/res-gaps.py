#!/usr/bin/env python3
"""Adds to src/main/res the resources that the sources name and that it lacks (never rewrites one).

- ids: values/ids.xml; layouts: a LinearLayout holding the views that the classes which use the layout
  look up or bind (type from the _ViewBinding, casts, typed assignments or BaseViewHolder calls), an adapter's
  row as high as its content;
- drawables and mipmaps: a blank 1x1 PNG; raw: a silent WAV; anim/animator: a no-op set;
- values (strings, colours, dimens, arrays, styles, attrs): a placeholder the caller checks by hand.
Usage: tools/res-gaps.py [source dir ...]   (default: src/main/java stubs/java)
"""
import os, re, sys, struct, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
RES = os.path.join(ROOT, 'src/main/res')
dirs = sys.argv[1:] or ['src/main/java', 'stubs/java']

files = {}
for d in dirs:
    for r, _, fs in os.walk(os.path.join(ROOT, d)):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                files[os.path.join(r, f)] = open(os.path.join(r, f), encoding='utf-8').read()

refs = {}
for p, s in files.items():
    for t, n in re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)', s):
        refs.setdefault(t, set()).add(n)

ABSTRACT = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
            'AdapterView': 'ListView', 'AbsSeekBar': 'SeekBar'}
SIMPLE_PKGS = ('android.widget.', 'android.webkit.')
HOLDER = {'setText': 'TextView', 'setText2': 'TextView', 'setTextColor2': 'TextView', 'setTextColorRes': 'TextView',
          'setTypeface2': 'TextView', 'linkify': 'TextView', 'setSubpixelTypeface': 'TextView',
          'loadImage': 'ImageView', 'loadImageNoCrop': 'ImageView', 'loadImageWithPlaceholder': 'ImageView',
          'loadImageWithTransform': 'ImageView', 'setImageResource2': 'ImageView', 'setImageResource': 'ImageView',
          'setImageBitmap2': 'ImageView', 'setImageDrawable2': 'ImageView', 'setProgress2': 'ProgressBar',
          'setProgressMax': 'ProgressBar', 'setProgressWithMax': 'ProgressBar', 'setRating2': 'RatingBar',
          'setRatingWithMax': 'RatingBar', 'setChecked2': 'CheckBox', 'check': 'RadioGroup'}


def tag_for(simple, src):
    simple = simple.split('<')[0]
    if simple in ABSTRACT:
        return ABSTRACT[simple]
    if simple in ('View', 'TextView', 'ImageView', 'EditText', 'Button', 'ImageButton'):
        return simple
    m = re.search(r'^import\s+([\w.]+\.' + re.escape(simple) + r')\s*;?\s*$', src, re.M)
    if m:
        fq = m.group(1)
        return simple if fq.startswith(SIMPLE_PKGS) else fq
    if '.' in simple:
        return simple
    pkg = re.search(r'^package\s+([\w.]+)', src, re.M)
    for p in files:
        if p.endswith('/' + simple + '.java') or p.endswith('/' + simple + '.kt'):
            pk = re.search(r'^package\s+([\w.]+)', files[p], re.M)
            return (pk.group(1) + '.' if pk else '') + simple
    return simple  # android.widget / android.view class used without import (same name)


def views_of(path):
    """id -> tag for the views that the class in `path` (and its _ViewBinding) looks up or binds."""
    src = files[path]
    found = {}

    def put(i, t):
        if found.get(i) in (None, 'FrameLayout', 'View'):
            found[i] = t

    texts = [src]
    b = re.sub(r'\.(java|kt)$', '_ViewBinding.java', path)
    if b in files:
        texts.append(files[b])
    # views that the base classes bind: the list bases always, BaseActivity's title bar where the class uses it
    code = src
    for anc in ancestors(path):
        ab = re.sub(r'\.(java|kt)$', '_ViewBinding.java', anc)
        if ab in files and not ab.endswith('/BaseActivity_ViewBinding.java'):
            texts.append(files[ab])
        elif ab in files:
            for line in files[ab].splitlines():
                m = re.search(r'target\.(\w+) = ', line)
                if m and re.search(r'\b' + m.group(1) + r'\b', code):
                    texts.append(line)
        if not anc.endswith('/BaseActivity.java'):
            code += files[anc]
    for s in texts:
        for i, t in re.findall(r'find(?:Required|Optional)ViewAsType\(\s*\w+,\s*R\.id\.(\w+),[^;]*?,\s*([\w.]+)\.class', s):
            put(i, tag_for(t, s))
        for i, t in re.findall(r'castView\(\s*\w+,\s*R\.id\.(\w+),[^;]*?,\s*([\w.]+)\.class', s):
            put(i, tag_for(t, s))
        for t, i in re.findall(r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:public\s+|protected\s+|private\s+)?([\w.<>]+)', s):
            put(t, tag_for(i, s))
        for t, i in re.findall(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?(?:findViewById|findView|getView|findById)\([^;()]*?R\.id\.(\w+)\)(?!\.)', s):
            put(i, tag_for(t, s))
        for t, i in re.findall(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*[\w.()]*?(?:findViewById|findView|getView|findById)\([^;()]*?R\.id\.(\w+)\)', s):
            put(i, tag_for(t, s))
        for t, i in re.findall(r'findViewById<([\w.]+)>\(R\.id\.(\w+)\)', s):
            put(i, tag_for(t, s))
        for i, t in re.findall(r'findViewById<\w+>\(R\.id\.(\w+)\)\s*as\s*([\w.]+)', s):
            put(i, tag_for(t, s))
        for m, i in re.findall(r'\.(\w+)\(\s*R\.id\.(\w+)', s):
            if m in HOLDER:
                put(i, HOLDER[m])
        for i in re.findall(r'R\.id\.(\w+)', s):
            put(i, 'FrameLayout')
    return found


def ancestors(path):
    """source files of the superclasses of the class in `path`, nearest first"""
    res = []
    while True:
        m = re.search(r'class\s+\w+(?:<[^>]*>)?\s*(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*\()', files[path])
        name = m and (m.group(1) or m.group(2)).split('.')[-1]
        nxt = [p for p in files if p.endswith('/' + str(name) + '.java') or p.endswith('/' + str(name) + '.kt')]
        if not nxt or nxt[0] in res:
            return res
        path = nxt[0]
        res.append(path)


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def png():
    raw = b'\x00\x00\x00\x00\x00'
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 1, 1, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def wav():
    return b'RIFF' + struct.pack('<I', 36) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16) + b'data' + struct.pack('<I', 0)


def existing(kind):
    """names of resources of `kind` already in res (files and values)."""
    names = set()
    for d in os.listdir(RES) if os.path.isdir(RES) else []:
        full = os.path.join(RES, d)
        if kind == 'id' and d.split('-')[0] == 'layout':
            for f in os.listdir(full):
                names |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(full, f), encoding='utf-8').read()))
        if d.split('-')[0] == kind:
            names |= {os.path.splitext(os.path.splitext(f)[0])[0] for f in os.listdir(full)}
        if d.split('-')[0] == 'values':
            for f in os.listdir(full):
                s = open(os.path.join(full, f), encoding='utf-8').read()
                tag = {'array': r'(?:string-|integer-)?array', 'id': r'item[^>]*type="id"'}.get(kind, kind)
                names |= set(re.findall(r'<' + tag + r'[^>]*\bname="([\w.]+)"', s))
                if kind == 'id':
                    names |= set(re.findall(r'<item\s+name="(\w+)"\s+type="id"', s))
    return names


added = []
# layouts
users = {}
for p, s in files.items():
    for n in set(re.findall(r'(?<![\w.])R\.layout\.(\w+)', s)):
        users.setdefault(n, []).append(p)
have = existing('layout')
layout_ids = set()
for n in sorted(refs.get('layout', ())):
    views = {}
    for p in sorted(users.get(n, [])):
        for i, t in views_of(p).items():
            if views.get(i) in (None, 'FrameLayout'):
                views[i] = t
    if n in have:
        path = os.path.join(RES, 'layout', n + '.xml')
        if not os.path.exists(path):
            continue
        old = xml = open(path, encoding='utf-8').read()
        for i, t in sorted(views.items()):
            if t != 'FrameLayout':
                xml = re.sub(r'<FrameLayout(\s+android:id="@\+id/' + i + r'"[^>]*/>)', '<' + t + r'\1', xml)
        present = set(re.findall(r'@\+id/(\w+)', xml))
        body = ''.join('\n    <%s\n        android:id="@+id/%s"\n        android:layout_width="wrap_content"\n'
                       '        android:layout_height="wrap_content" />\n' % (t, i) for i, t in sorted(views.items()) if i not in present)
        if body:
            root_close = xml.rstrip().rsplit('</', 1)
            xml = root_close[0] + body + '</' + root_close[1] + '\n'
        if xml != old:
            write(path, xml)
            added.append('layout/' + n + ' (updated)')
        continue
    body = ''.join('\n    <%s\n        android:id="@+id/%s"\n        android:layout_width="wrap_content"\n'
                   '        android:layout_height="wrap_content" />\n' % (t, i) for i, t in sorted(views.items()))
    layout_ids |= set(views)
    row = any(re.search(r'class\s+\w+(?:<[^>]*>)?\s+extends\s+[\w.]*(?<!Pager)Adapter\b', files[p]) for p in users.get(n, []))
    write(os.path.join(RES, 'layout', n + '.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
          '    android:layout_width="match_parent"\n    android:layout_height="%s"\n'
          '    android:orientation="vertical">\n%s</LinearLayout>\n' % ('wrap_content' if row else 'match_parent', body))
    added.append('layout/' + n)

for kind, folder, ext, data in (('drawable', 'drawable', '.png', png()), ('mipmap', 'mipmap', '.png', png()),
                                 ('raw', 'raw', '.wav', wav())):
    have = existing(kind)
    for n in sorted(refs.get(kind, ())):
        if n not in have:
            os.makedirs(os.path.join(RES, folder), exist_ok=True)
            open(os.path.join(RES, folder, n + ext), 'wb').write(data)
            added.append(kind + '/' + n)
for kind in ('anim', 'animator'):
    have = existing(kind)
    for n in sorted(refs.get(kind, ())):
        if n not in have:
            write(os.path.join(RES, kind, n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n'
                  '<set xmlns:android="http://schemas.android.com/apk/res/android" />\n')
            added.append(kind + '/' + n)


def add_values(fname, kind, fmt):
    have = existing(kind)
    new = [n for n in sorted(refs.get(kind, ())) if n not in have]
    if kind == 'id':
        new = [n for n in sorted(refs.get('id', ())) if n not in have and n not in layout_ids]
    if not new:
        return
    path = os.path.join(RES, 'values', fname)
    old = open(path, encoding='utf-8').read() if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    old = old.replace('</resources>', ''.join(fmt(n) for n in new) + '</resources>')
    write(path, old)
    added.extend(kind + '/' + n for n in new)


add_values('ids.xml', 'id', lambda n: '    <item name="%s" type="id" />\n' % n)
add_values('strings.xml', 'string', lambda n: '    <string name="%s">%s</string>\n' % (n, n))
add_values('colors.xml', 'color', lambda n: '    <color name="%s">#%s</color>\n' % (
    n, (lambda h: h if len(h) in (6, 8) else '000000')(n.split('_')[-1])))
add_values('dimens.xml', 'dimen', lambda n: '    <dimen name="%s">0dp</dimen>\n' % n)
add_values('arrays.xml', 'array', lambda n: '    <string-array name="%s" />\n' % n)
add_values('styles.xml', 'style', lambda n: '    <style name="%s" />\n' % n)
add_values('attrs.xml', 'attr', lambda n: '    <attr name="%s" format="reference" />\n' % n)
print('\n'.join(added))
