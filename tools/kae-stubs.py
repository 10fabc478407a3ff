#!/usr/bin/env python3
"""Generates the kotlinx.android.synthetic accessors from the layouts, in place of the retired Kotlin Android
Extensions plugin: for each layout `kotlinx.android.synthetic.main.<layout>` (Activity, Dialog and Fragment
receivers) and `kotlinx.android.synthetic.main.<layout>.view` (View receiver), one property per view id,
typed by the view's tag (android.view.View where the tag is a class found in no SOURCE_DIR: .kt/.java sources
or .class files). Views of <include>d layouts are reached too, as the plugin did.
Usage: kae-stubs.py LAYOUT_DIR OUT_DIR SOURCE_DIR..."""
import os, re, sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PKG = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'}
layout_dir, out, sources = sys.argv[1], sys.argv[2], sys.argv[3:]

def known(cls):
    rel = cls.replace('.', '/')
    return cls.startswith('android.') or any(os.path.exists(os.path.join(s, rel + e)) for s in sources for e in ('.kt', '.java', '.class'))

def view_type(tag):
    if tag in ('include', 'fragment', 'merge', 'requestFocus', 'tag'):
        return 'android.view.View'
    if tag == 'view':
        return 'android.view.View'
    if '.' in tag:
        return tag if known(tag) else 'android.view.View'
    return ('android.view.' if tag in VIEW_PKG else 'android.widget.') + tag

def collect(layout, ids, seen):
    try:
        root = ET.parse(os.path.join(layout_dir, layout + '.xml')).getroot()
    except (ET.ParseError, OSError):
        return
    seen.add(layout)
    for el in root.iter():
        inc = el.get('layout', '') if el.tag == 'include' else ''
        if inc.startswith('@layout/') and inc[8:] not in seen:
            collect(inc[8:], ids, seen)
        vid = el.get(ANDROID + 'id')
        if not vid or not vid.startswith('@+id/'):
            continue
        name = vid[5:]
        t = view_type(el.get('class')) if el.tag == 'view' and el.get('class') else view_type(el.tag)
        ids[name] = t if ids.get(name, t) == t else 'android.view.View'

for f in sorted(os.listdir(layout_dir)):
    if not f.endswith('.xml'):
        continue
    layout = f[:-4]
    ids = {}
    collect(layout, ids, set())
    if not ids:
        continue
    pkg = 'kotlinx.android.synthetic.main.' + layout
    body = ['@file:Suppress("unused", "UNCHECKED_CAST", "DEPRECATION")', 'package ' + pkg, '',
            'import com.eltetix.app.R', '']
    view = ['@file:Suppress("unused", "UNCHECKED_CAST")', 'package ' + pkg + '.view', '',
            'import com.eltetix.app.R', '']
    for name, t in sorted(ids.items()):
        n = '`%s`' % name
        body.append('val android.app.Activity.%s: %s get() = findViewById<%s>(R.id.%s)' % (n, t, t, name))
        body.append('val android.app.Dialog.%s: %s get() = findViewById<%s>(R.id.%s)' % (n, t, t, name))
        body.append('val androidx.fragment.app.Fragment.%s: %s get() = requireView().findViewById<%s>(R.id.%s)' % (n, t, t, name))
        view.append('val android.view.View.%s: %s get() = findViewById<%s>(R.id.%s)' % (n, t, t, name))
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(os.path.join(d, 'view'), exist_ok=True)
    open(os.path.join(d, 'Synthetic.kt'), 'w').write('\n'.join(body) + '\n')
    open(os.path.join(d, 'view', 'Synthetic.kt'), 'w').write('\n'.join(view) + '\n')
