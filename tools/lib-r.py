#!/usr/bin/env python3
"""Writes R.java for each library package (read from each unpacked AAR's manifest) with only the symbols of that
AAR's R.txt, the values taken from the final R.txt of the link (what the Android Gradle plugin does).
Usage: lib-r.py FINAL_R_TXT AAR_DIR OUT_DIR APP_PACKAGES(colon-separated)"""
import os, re, sys

final_txt, aar_root, out, app_pkgs = sys.argv[1:5]
app_pkgs = set(app_pkgs.split(':'))
final = {}
for line in open(final_txt):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        final[(parts[1], parts[2])] = (parts[0], parts[3].strip())

by_pkg = {}
for name in sorted(os.listdir(aar_root)):
    d = os.path.join(aar_root, name)
    manifest, rtxt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if not (os.path.isfile(manifest) and os.path.isfile(rtxt)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, errors='ignore').read())
    if not m or m.group(1) in app_pkgs:
        continue
    syms = by_pkg.setdefault(m.group(1), {})
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = parts[0]

for pkg, syms in by_pkg.items():
    types = {}
    for (typ, name), jtype in syms.items():
        kind, value = final.get((typ, name), (jtype, '{ }' if jtype == 'int[]' else '0'))
        types.setdefault(typ, []).append('    public static %s %s = %s;' % (kind, name, value))
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('  public static final class %s {' % typ)
        lines.extend(sorted(types[typ]))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')
