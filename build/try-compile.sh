#!/bin/sh
# Compiles sources that are still excluded from the build against the current build, without
# touching pom.xml, to see their errors. Run `mvn -q compile -Dbuild.dir=BUILD_DIR` first.
# usage: sh build/try-compile.sh BUILD_DIR SOURCE_DIR_OR_FILE...
set -e
B=$(cd "$1" && pwd); shift
mvn -q -o dependency:build-classpath -Dmdep.outputFile="$B/cp.txt" -Dbuild.dir="$B" >/dev/null
find "$@" -name '*.java' > "$B/try-files.txt"
rm -rf "$B/try-classes" && mkdir -p "$B/try-classes" "$B/none"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$B/try-classes" \
    -cp "$B/classes:$(cat "$B/cp.txt")" -sourcepath "$B/none" @"$B/try-files.txt"
