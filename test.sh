#!/bin/sh
# Builds the mod, then plays each game through the start command and compares all that it prints.
mvn -B -q package dependency:copy-dependencies >&2 || exit 1
passed=0 failed=0
check() {
	got=$(printf "$2" | java -cp 'target/classes:target/dependency/*' net.fabricmc.loader.Knot 2>&1 | sed 's/ sees Xp Mult://')
	if [ "$got" = "$(printf "[main] INFO XpMult - XpMult initialized\n$3")" ]; then passed=$((passed + 1)); else failed=$((failed + 1)); echo "FAILED $1: $got"; fi
}
k='kill Ann Bob\nkill Ann Cal\n'
check start '' ''
check join 'join Ann\nsecond\n' 'Ann 1.0 in green'
check kill 'join Ann\njoin Bob\nkill Ann Bob\nsecond\n' 'Ann 1.5 in green\nBob 0.5 in green'
check 'low death and kill' 'join Ann\njoin Bob\ndie Ann\ndie Ann\nsecond\nkill Ann Bob\nsecond\n' 'Ann 0.4 in red\nBob 1.0 in green\nAnn 0.5 in green\nBob 0.5 in green'
check cap "join Ann\njoin Bob\njoin Cal\n$k$k$k${k}kill Ann Bob\nsecond\n" 'Ann 5.0 in green\nBob 0.1 in red\nCal 0.2 in red'
check return 'join Ann\ndie Ann\nreturn Ann\nsecond\n' 'Ann 0.5 in green'
check ban 'join Ann\ndie Ann\ndie Ann\ndie Ann\ndie Ann\ndie Ann\ndie Ann\n' '/ban Ann "XpMult to low."'
check reconnect 'join Ann\ndie Ann\njoin Ann\nsecond\n' 'Ann 0.5 in green'
echo "$passed passed, $failed failed"
[ "$failed" = 0 ]
