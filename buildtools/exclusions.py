#!/usr/bin/env python3
"""Keeps buildtools/excluded-sources.txt: the files of src/main/java that do not compile yet.

Runs the two compilers by itself, as the build does (Kotlin first, reading the .java sources; javac
second, with Kotlin's output on its class path), against the class path and R classes of the last
full build (run `mvn -B -ntp clean test` or at least `mvn -B -ntp compile` first).

  python3 buildtools/exclusions.py shrink   takes every file off the list that compiles now; never
                                            adds one. A file off the list that fails is reported, and
                                            the script exits 1 without touching the list.
  python3 buildtools/exclusions.py check    compiles with the list as it is and names what fails.
  python3 buildtools/exclusions.py grow     (first list only) adds every file with an error, until
                                            both compilers pass, then shrinks. Not for later use:
                                            the list only shrinks.

Options: --heap 6g (Kotlin's heap; the whole tree took 2.3 GB here).
"""
import argparse, os, re, shutil, subprocess, sys, time

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, "src", "main", "java")
STUBS = os.path.join(BASE, "stubs")
TARGET = os.path.join(BASE, "target")
LIST = os.path.join(BASE, "buildtools", "excluded-sources.txt")
WORK = os.path.join(TARGET, "exclusions-work")
HEADER = """\
# Files of src/main/java (paths relative to it) that do not compile yet; the build leaves them out.
# The list only shrinks: a change takes files off it, none goes back on.
# Kept by buildtools/exclusions.py (see README.md).
"""

KOTLIN_ERROR = re.compile(r"^(\S+?\.(?:kt|java)):\d+:\d+: error: ", re.M)
JAVAC_ERROR = re.compile(r"^(\S+?\.java):\d+: error: ", re.M)


def read_list():
    out = []
    if os.path.exists(LIST):
        for line in open(LIST, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                out.append(line)
    return set(out)


def write_list(files):
    with open(LIST, "w", encoding="utf-8") as f:
        f.write(HEADER)
        for p in sorted(files):
            f.write(p + "\n")


def sources(root):
    out = []
    for d, dirs, files in os.walk(root):
        if root == STUBS and d != STUBS and "pom.xml" in files:
            dirs[:] = []  # a Maven module of its own, not part of the app
            continue
        dirs[:] = [x for x in dirs if x != "target"]
        for f in files:
            if f.endswith((".kt", ".java")):
                out.append(os.path.join(d, f))
    return sorted(out)


def build_inputs():
    cp_file = os.path.join(TARGET, "classpath.txt")
    compiler = os.path.join(TARGET, "kotlin-compiler")
    plugins = os.path.join(TARGET, "kotlin-plugins")
    r_classes = os.path.join(TARGET, "r-classes")
    for p in (cp_file, compiler, plugins, r_classes):
        if not os.path.exists(p):
            sys.exit(f"exclusions: {p} is missing; run `mvn -B -ntp compile` (or the full build) first")
    classpath = [r_classes] + open(cp_file).read().strip().split(os.pathsep)
    compiler_cp = [os.path.join(compiler, j) for j in sorted(os.listdir(compiler))]
    return classpath, compiler_cp, [os.path.join(plugins, j) for j in sorted(os.listdir(plugins))]


class Result:
    def __init__(self, ok, files, stage, output):
        self.ok, self.files, self.stage, self.output = ok, files, stage, output


def rel(path):
    path = os.path.normpath(os.path.join(BASE, path))
    if path.startswith(SRC + os.sep):
        return os.path.relpath(path, SRC)
    return "STUBS:" + path if path.startswith(STUBS + os.sep) else "OTHER:" + path


def selected(excluded, broken_stubs=frozenset()):
    files = [f for f in sources(SRC) if os.path.relpath(f, SRC) not in excluded]
    return files + [f for f in sources(STUBS) if "STUBS:" + f not in broken_stubs]


def kotlin_step(files, heap):
    classpath, compiler_cp, plugins = build_inputs()
    shutil.rmtree(WORK, ignore_errors=True)
    kout = os.path.join(WORK, "kotlin")
    os.makedirs(kout)
    with open(os.path.join(WORK, "kotlin-args"), "w") as f:
        f.write("\n".join('"%s"' % s for s in files) + "\n")
    cmd = ["java", "-Xmx" + heap, "-Xss8m", "-cp", os.pathsep.join(compiler_cp),
           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect", "-jvm-target", "17",
           "-nowarn", "-Xplugin=" + ",".join(plugins), "-cp", os.pathsep.join(classpath), "-d", kout,
           "@" + os.path.join(WORK, "kotlin-args")]
    t = time.time()
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=BASE)
    out = r.stdout + r.stderr
    print(f"  kotlin: {len(files)} files, exit {r.returncode}, {time.time() - t:.0f} s", flush=True)
    if r.returncode != 0:
        return Result(False, {rel(m) for m in KOTLIN_ERROR.findall(out)}, "kotlin", out)
    return Result(True, set(), "", out)


def javac_step(files):
    classpath, _, _ = build_inputs()
    kout, jout = os.path.join(WORK, "kotlin"), os.path.join(WORK, "java")
    shutil.rmtree(jout, ignore_errors=True)
    os.makedirs(jout)
    java = [f for f in files if f.endswith(".java")]
    with open(os.path.join(WORK, "java-args"), "w") as f:
        f.write("\n".join('"%s"' % s for s in java) + "\n")
    cmd = ["javac", "-J-Xmx4g", "-J-Xss8m", "-encoding", "UTF-8", "--release", "17", "-proc:none", "-nowarn",
           "-Xmaxerrs", "100000", "-implicit:none", "-cp", os.pathsep.join([kout] + classpath), "-d", jout,
           "@" + os.path.join(WORK, "java-args")]
    t = time.time()
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=BASE)
    out = r.stdout + r.stderr
    print(f"  javac: {len(java)} files, exit {r.returncode}, {time.time() - t:.0f} s", flush=True)
    if r.returncode != 0:
        return Result(False, {rel(m) for m in JAVAC_ERROR.findall(out)}, "javac", out)
    return Result(True, set(), "", out)


def compile_all(excluded, heap, broken_stubs=frozenset()):
    files = selected(excluded, broken_stubs)
    res = kotlin_step(files, heap)
    return javac_step(files) if res.ok else res


def fail_unexplained(res, what):
    sys.stderr.write(res.output[-20000:])
    sys.exit(f"exclusions: {res.stage} failed {what}; see the output above")


def foreign(files):
    return sorted(f for f in files if f.startswith(("STUBS:", "OTHER:")))


def grow(excluded, heap, ignore_broken_stubs):
    rnd, broken_stubs = 0, set()
    while True:
        rnd += 1
        print(f"grow round {rnd}: {len(excluded)} excluded", flush=True)
        res = compile_all(excluded, heap, broken_stubs)
        if res.ok:
            return excluded
        if not res.files:
            fail_unexplained(res, "with no file named")
        bad = foreign(res.files)
        if bad and not (ignore_broken_stubs and all(f.startswith("STUBS:") for f in bad)):
            fail_unexplained(res, "in files that cannot be excluded: " + ", ".join(bad))
        if bad:
            print("  leaving out broken stubs for this run: " + ", ".join(bad), flush=True)
            broken_stubs |= set(bad)
        print(f"  {len(res.files)} files with errors ({res.stage})", flush=True)
        excluded = excluded | (res.files - set(bad))
        write_list(excluded)
        # javac alone against the same Kotlin output until it passes; then a full round checks
        # whether Kotlin needed the Java files that went.
        while res.stage == "javac" and res.files:
            res = javac_step(selected(excluded, broken_stubs))
            bad = foreign(res.files)
            if bad and not (ignore_broken_stubs and all(f.startswith("STUBS:") for f in bad)):
                fail_unexplained(res, "in files that cannot be excluded: " + ", ".join(bad))
            broken_stubs |= set(bad)
            excluded = excluded | (res.files - set(bad))
            if res.files:
                print(f"  {len(res.files)} files with errors (javac)", flush=True)
                write_list(excluded)
            elif not res.ok:
                fail_unexplained(res, "with no file named")


def shrink(excluded, heap):
    present = {os.path.relpath(f, SRC) for f in sources(SRC)}
    gone = excluded - present
    if gone:
        print(f"shrink: {len(gone)} listed files no longer exist; they leave the list")
    excluded = excluded & present
    print(f"shrink: baseline with {len(excluded)} excluded", flush=True)
    res = compile_all(excluded, heap)
    if not res.ok:
        sys.stderr.write(res.output[-20000:])
        print("exclusions: these files are off the list and fail to compile (mend them; the list does "
              "not grow):\n  " + "\n  ".join(sorted(res.files)), file=sys.stderr)
        sys.exit(1)
    accepted, pending = set(), [sorted(excluded)]
    while pending:
        trial = set(pending.pop())
        while trial:
            print(f"shrink: trying {len(trial)} files back ({len(accepted)} taken off so far)", flush=True)
            files = selected(excluded - accepted - trial)
            res = kotlin_step(files, heap)
            if res.ok:
                res = javac_step(files)
                # javac alone, against the same Kotlin output, while only trial files fail.
                while not res.ok and res.files and res.files <= trial:
                    trial -= res.files
                    res = javac_step(selected(excluded - accepted - trial))
                if res.ok:
                    res = compile_all(excluded - accepted - trial, heap)  # did Kotlin need them?
                    if res.ok:
                        accepted |= trial
                        break
            if not res.files:
                fail_unexplained(res, "with no file named")
            broken_outside = res.files - trial
            trial -= res.files
            if broken_outside and trial:
                # Something in trial breaks files that compiled without it: try it in halves.
                half = sorted(trial)
                pending.append(half[len(half) // 2:])
                trial = set(half[:len(half) // 2])
    return excluded - accepted


def main():
    ap = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    ap.add_argument("mode", choices=["shrink", "check", "grow"])
    ap.add_argument("--heap", default="6g")
    ap.add_argument("--ignore-broken-stubs", action="store_true",
                    help="grow only: leave stubs that fail out of the run instead of stopping")
    args = ap.parse_args()
    # R from the current res/, as the build would make it.
    subprocess.run([sys.executable, os.path.join(BASE, "buildtools", "prepare.py"), BASE, "resources"], check=True)
    start = read_list()
    if args.mode == "check":
        res = compile_all(start, args.heap)
        if res.ok:
            print(f"check: both compilers pass with {len(start)} files excluded")
            return
        print(f"check: {res.stage} fails in:\n  " + "\n  ".join(sorted(res.files)))
        sys.exit(1)
    if args.mode == "grow":
        grown = grow(start, args.heap, args.ignore_broken_stubs)
        write_list(grown)
        print(f"grow: {len(grown)} files on the list; now shrinking", flush=True)
        start = grown
    final = shrink(start, args.heap)
    write_list(final)
    print(f"{args.mode}: {len(start)} -> {len(final)} files on the list ({len(start - final)} taken off)")


if __name__ == "__main__":
    main()
