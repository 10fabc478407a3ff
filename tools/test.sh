#!/usr/bin/env bash
# Runs tests with the CI build (the parts in pom.xml's not-yet-built list and their tests left out), serialized
# by a lock. Usage: tools/test.sh [TestClassPattern] [extra maven args, e.g. -Dnot.yet.built=]
cd "$(dirname "$0")/.."
exec 9>/tmp/app-test.lock
flock 9
pattern=${1:-}; shift || true
args=()
[ -n "$pattern" ] && args+=("-Dtest=$pattern" -Dsurefire.failIfNoSpecifiedTests=false)
mvn -o -B verify -Dbuild.dir="$PWD/target-test" "${args[@]}" "$@" 2>&1 | grep -v "Download" | tee target-test.log | grep -E "Tests run|FAIL|ERROR|BUILD" | head -100
