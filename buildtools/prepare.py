#!/usr/bin/env python3
"""Runs before the compilers (pom.xml, phase generate-sources). Usage: prepare.py <basedir>

1. Stages src/main/java into target/stage/java, leaving out the files that
   buildtools/excluded-sources.txt names (kotlin-maven-plugin has no source excludes), and prints
   how many of the first commit's source files are compiled and how many the list leaves out;
   stages stubs/ into target/stage/stubs, less its subfolders that are Maven modules of their own.
2. Links src/main/res (copied to target/app-res, see copy_app_res) with every AAR's res (copied to
   target/aar-res and rewritten for Debian's aapt 1, see ../shared/build/NOTES.md) into
   target/resources.ap_, writes R.java into target/generated-sources/r for the app's package, the
   other packages whose R the sources use (EXTRA_PACKAGES) and each AAR's package that has an
   R.txt, and compiles them into target/r-classes and target/classes.
3. Writes com/android/tools/test_config.properties (target/generated-test-resources), through which
   Robolectric finds that resources APK, the manifest and the assets.
"""
import os, re, shutil, subprocess, sys

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.environ.get("PREPARE_TARGET") or os.path.join(BASE, "target")  # another for quick checks
SRC = os.path.join(BASE, "src", "main", "java")
STUBS = os.path.join(BASE, "stubs")
EXCLUDES = os.path.join(BASE, "buildtools", "excluded-sources.txt")
AARS = os.path.join(BASE, "libs", "target", "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ch.velsator.boardroom"
# R packages that the sources use besides the manifest's (each AAR's own package is added as well).
# Each gets the app's whole R.
EXTRA_PACKAGES = ["app", "res", "ibt.ortc.extensions", "ch.velsator.boardroom.core"]


def read_excludes(path=EXCLUDES):
    if not os.path.exists(path):
        return []
    out = []
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            out.append(line)
    return out


def first_commit_sources():
    try:
        root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], cwd=BASE, check=True,
                              capture_output=True, text=True).stdout.split()[0]
        names = subprocess.run(["git", "ls-tree", "-r", "--name-only", root, "src/main/java"], cwd=BASE,
                               check=True, capture_output=True, text=True).stdout.split("\n")
        return [n[len("src/main/java/"):] for n in names if n]
    except (subprocess.CalledProcessError, IndexError, FileNotFoundError):
        return None


def all_sources():
    out = []
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".kt", ".java")):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def stub_sources():
    """stubs/**/*.kt and *.java, less any folder that is a Maven module of its own (has a pom.xml)."""
    out = []
    for d, dirs, files in os.walk(STUBS):
        if d != STUBS and "pom.xml" in files:
            dirs[:] = []
            continue
        dirs[:] = [x for x in dirs if x != "target"]
        out += [os.path.relpath(os.path.join(d, f), STUBS) for f in files if f.endswith((".kt", ".java"))]
    return sorted(out)


def stage():
    stubs_dest = os.path.join(TARGET, "stage", "stubs")
    shutil.rmtree(stubs_dest, ignore_errors=True)
    os.makedirs(stubs_dest)
    for p in stub_sources():
        os.makedirs(os.path.dirname(os.path.join(stubs_dest, p)), exist_ok=True)
        shutil.copy2(os.path.join(STUBS, p), os.path.join(stubs_dest, p))
    excluded = set(read_excludes())
    dest = os.path.join(TARGET, "stage", "java")
    shutil.rmtree(dest, ignore_errors=True)
    present = all_sources()
    staged = [p for p in present if p not in excluded]
    for p in staged:
        os.makedirs(os.path.dirname(os.path.join(dest, p)), exist_ok=True)
        shutil.copy2(os.path.join(SRC, p), os.path.join(dest, p))
    missing = sorted(excluded - set(present))
    if missing:
        print("prepare: excluded-sources.txt names files that are gone: " + ", ".join(missing))
    first = first_commit_sources()
    if first is not None:
        present_set, first_set = set(present), set(first)
        compiled = sum(1 for p in first if p in present_set and p not in excluded)
        left_out = sum(1 for p in first if p in excluded and p in present_set)
        gone = sum(1 for p in first if p not in present_set)
        print(f"prepare: compiled {compiled} of {len(first)} first-commit source files; "
              f"{left_out} on the exclusion list; {gone} merged away or deleted; "
              f"{len(staged) - compiled} new files")
    print(f"prepare: staged {len(staged)} source files into {dest} ({len(excluded)} excluded)")


# ---- resources -------------------------------------------------------------------------------

MACRO_DEF = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ANDROID_ATTR_FORMAT = re.compile(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")')
ANDROID_ATTR_FORMAT2 = re.compile(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"')
# android: attributes newer than API 29, which Debian's framework-res.apk lacks.
NEW_ANDROID_ATTRS = ("lStar",)
QUALIFIER_V = re.compile(r"-v(\d+)$")


def aar_sets():
    """(name, res dir, manifest package) of every unpacked AAR that has resources."""
    out = []
    if not os.path.isdir(AARS):
        sys.exit("prepare: " + AARS + " is missing; build from the root pom (mvn runs libs/ first)")
    for name in sorted(os.listdir(AARS)):
        manifest = os.path.join(AARS, name, "AndroidManifest.xml")
        pkg = None
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            pkg = m.group(1) if m else None
        res = os.path.join(AARS, name, "res")
        out.append((name, res if os.path.isdir(res) else None, pkg))
    return out


def rewrite_styleable(m):
    body = ANDROID_ATTR_FORMAT.sub(r"\1\2", m.group(2))
    body = ANDROID_ATTR_FORMAT2.sub(r"\1", body)
    seen, lines = set(), []
    for line in body.split("\n"):
        a = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
        if a:
            if a.group(1) in seen or any(a.group(1) == "android:" + n for n in NEW_ANDROID_ATTRS):
                continue
            seen.add(a.group(1))
        lines.append(line)
    return m.group(1) + "\n".join(lines) + m.group(3)


def copy_aar_res(sets):
    """Copies each AAR's res to target/aar-res/<name> with the rewrites aapt 1 needs."""
    out_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(out_root, ignore_errors=True)
    macros = {}
    for _, res, _ in sets:
        if not res:
            continue
        for d in os.listdir(res):
            if d.startswith("values"):
                for f in os.listdir(os.path.join(res, d)):
                    text = open(os.path.join(res, d, f), encoding="utf-8").read()
                    for mm in MACRO_DEF.finditer(text):
                        macros[mm.group(1)] = mm.group(2).strip()

    def expand(text):
        for _ in range(3):
            if "@macro/" not in text:
                break
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        return text

    dirs = []
    for name, res, _ in sets:
        if not res:
            continue
        dest_res = os.path.join(out_root, name)
        for d in sorted(os.listdir(res)):
            v = QUALIFIER_V.search(d)
            if v and int(v.group(1)) >= 30:
                continue
            os.makedirs(os.path.join(dest_res, d), exist_ok=True)
            for f in os.listdir(os.path.join(res, d)):
                src, dst = os.path.join(res, d, f), os.path.join(dest_res, d, f)
                if not f.endswith(".xml"):
                    shutil.copyfile(src, dst)
                    continue
                text = open(src, encoding="utf-8").read()
                if d.startswith("values"):
                    text = MACRO_DEF.sub("", text)
                    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                    text = PERCENT_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                    if "<declare-styleable" in text:
                        text = STYLEABLE.sub(rewrite_styleable, text)
                    for n in NEW_ANDROID_ATTRS:
                        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % n, "", text)
                elif d.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                text = expand(text)
                for n in NEW_ANDROID_ATTRS:
                    text = re.sub(r'\s+android:%s="[^"]*"' % n, "", text)
                with open(dst, "w", encoding="utf-8") as fh:
                    fh.write(text)
        dirs.append(dest_res)
    return dirs


def copy_app_res():
    """Copies src/main/res to target/app-res for aapt 1, which knows no navigation resource type:
    navigation*/ go into xml*/ (R.navigation is written from them after linking), and a layout or
    graph's "@id/" becomes "@+id/" (aapt 1 takes no forward references). Returns the graphs' names."""
    src, dest = os.path.join(BASE, "src", "main", "res"), os.path.join(TARGET, "app-res")
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    graphs = []
    if not os.path.isdir(src):
        return dest, graphs
    for d in sorted(os.listdir(src)):
        out_dir = "xml" + d[len("navigation"):] if d.startswith("navigation") else d
        os.makedirs(os.path.join(dest, out_dir), exist_ok=True)
        for f in sorted(os.listdir(os.path.join(src, d))):
            if d.startswith("navigation"):
                graphs.append(os.path.splitext(f)[0])
            path = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(path, os.path.join(dest, out_dir, f))
                continue
            text = open(path, encoding="utf-8").read().replace('"@navigation/', '"@xml/')
            if d.startswith(("layout", "navigation")):
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(dest, out_dir, f), "w", encoding="utf-8") as fh:
                fh.write(text)
    return dest, sorted(set(graphs))


def merge_assets(sets):
    dest = os.path.join(TARGET, "merged-assets")
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    sources = [os.path.join(BASE, "src", "main", "assets")]
    sources += [os.path.join(AARS, name, "assets") for name, _, _ in sets]
    for s in sources:
        if os.path.isdir(s):
            shutil.copytree(s, dest, dirs_exist_ok=True)
    return dest


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { v, ... }'."""
    out = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return out


def write_r(gen, package, symbols, values):
    """R.java of one package: the given (kind, type, name) symbols with the app's linked values."""
    by_type = {}
    for kind, typ, name, own in symbols:
        by_type.setdefault(typ, []).append((kind, name, values.get((typ, name), own)))
    lines = ["/* Written by buildtools/prepare.py from aapt's R.txt. */", "package %s;" % package, "",
             "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for kind, name, value in by_type[typ]:
            if kind == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")
    return path


def resources():
    if not shutil.which("aapt") or not os.path.exists(FRAMEWORK):
        sys.exit("prepare: needs Debian's aapt and android-framework-res "
                 "(apt-get install -y aapt android-framework-res)")
    sets = aar_sets()
    app_res, graphs = copy_app_res()
    res_dirs = copy_aar_res(sets)
    assets = merge_assets(sets)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    aapt_gen = os.path.join(TARGET, "aapt-r")  # aapt's own R.java; R is written from R.txt below
    shutil.rmtree(aapt_gen, ignore_errors=True)
    os.makedirs(aapt_gen)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-F", apk, "-J", aapt_gen, "-A", assets,
           "--output-text-symbols", TARGET, "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: aapt failed")
    # The app's R (all resources, and R.navigation for the graphs linked as xml) also stands in the
    # other packages whose R the sources use; each AAR's package gets an R with the symbols of its
    # own R.txt, valued as linked here.
    app_symbols = read_symbols(os.path.join(TARGET, "R.txt"))
    app_symbols += [("int", "navigation", g, v) for k, t, g, v in list(app_symbols) if t == "xml" and g in graphs]
    values = {(typ, name): value for _, typ, name, value in app_symbols}
    sources = []
    for p in [APP_PACKAGE] + EXTRA_PACKAGES:
        sources.append(write_r(gen, p, app_symbols, values))
    done = {APP_PACKAGE, *EXTRA_PACKAGES}
    for name, _, pkg in sets:
        rtxt = os.path.join(AARS, name, "R.txt")
        if pkg and pkg not in done and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            sources.append(write_r(gen, pkg, read_symbols(rtxt), values))
            done.add(pkg)
    # Compiled here (target/r-classes, copied into target/classes), so that both compilers and the
    # tests read R as classes.
    r_classes, classes = os.path.join(TARGET, "r-classes"), os.path.join(TARGET, "classes")
    shutil.rmtree(r_classes, ignore_errors=True)
    r = subprocess.run(["javac", "-J-Xmx1g", "-nowarn", "-encoding", "UTF-8", "--release", "17",
                        "-implicit:none", "-d", r_classes] + sources, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: javac of R failed")
    shutil.copytree(r_classes, classes, dirs_exist_ok=True)
    print(f"prepare: aapt linked src/main/res with {len(res_dirs)} AAR res sets into {apk}; "
          f"R for {len(sources)} packages ({gen}) compiled into {classes}")
    cfg_dir = os.path.join(TARGET, "generated-test-resources", "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n"
                f"android_merged_manifest={manifest}\n"
                f"android_merged_assets={assets}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    what = sys.argv[2] if len(sys.argv) > 2 else "all"
    if what in ("all", "stage"):
        stage()
    if what in ("all", "resources"):
        resources()
