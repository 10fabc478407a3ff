#!/usr/bin/env bash
# Whole-tree check: compiles ALL of src/main/java (the not-yet-built list ignored) with stubs/ and the generated R,
# in target-check/, and lists every error by file in target/check/errors.txt.
# Usage: tools/check.sh [path-prefix ...]   prints the errors under those prefixes and a count per folder.
# Runs are serialized by a lock; a run that started after the call is reused.
cd "$(dirname "$0")/.."
mkdir -p target/check
req=$(date +%s%N)
exec 9>/tmp/app-check.lock
flock 9
started=$(cat target/check/started 2>/dev/null || echo 0)
if [ "$started" -lt "$req" ]; then
  date +%s%N > target/check/started.new
  mvn -B -o compile -Dnot.yet.built= -Dbuild.dir="$PWD/target-check" > target/check/mvn.log 2>&1
  echo $? > target/check/rc
  python3 - "$PWD" <<'PY'
import re, sys
root = sys.argv[1]
log = open(root + '/target/check/mvn.log', errors='replace').read().splitlines()
out = []
def rel(p):
    p = p.replace('file://', '')
    p = p.replace(root + '/target-check/app-src/', 'src/main/java/')
    return p.replace(root + '/', '')
i = 0
while i < len(log):
    l = log[i]
    m = re.match(r'\[ERROR\] (/\S+\.kt): \((-?\d+), (\d+)\) (.*)', l)
    if m:
        out.append('%s:%s:%s: %s' % (rel(m.group(1)), m.group(2), m.group(3), m.group(4)))
    else:
        m = re.match(r'\[ERROR\] (/\S+\.java):\[(\d+),(\d+)\] (.*)', l)
        if m:
            msg = m.group(4)
            while i + 1 < len(log) and re.match(r'\s+(symbol|location|required|found|reason)', log[i + 1]):
                i += 1; msg += ' | ' + log[i].strip()
            out.append('%s:%s:%s: %s' % (rel(m.group(1)), m.group(2), m.group(3), msg))
    i += 1
open(root + '/target/check/errors.txt', 'w').write('\n'.join(out) + ('\n' if out else ''))
PY
  mv target/check/started.new target/check/started
fi
python3 - "$@" <<'PY'
import sys, collections
lines = open('target/check/errors.txt').read().splitlines()
rc = open('target/check/rc').read().strip()
prefixes = sys.argv[1:]
for l in lines:
    if any(l.startswith(p) for p in prefixes):
        print(l)
count = collections.Counter()
for l in lines:
    parts = l.split(':', 1)[0].split('/')
    key = '/'.join(parts[:6]) if parts[:3] == ['src', 'main', 'java'] else '/'.join(parts[:3])
    count[key] += 1
print('--- errors per folder (whole tree, %d errors, mvn rc=%s; all in target/check/errors.txt, log target/check/mvn.log)' % (len(lines), rc))
for k, v in sorted(count.items()):
    print('%6d %s' % (v, k))
PY
