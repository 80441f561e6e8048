#!/usr/bin/env python3
"""Unpacks the AARs that libs/pom.xml copied into libs/target/aar-files.

Each AAR goes to libs/target/aar/<name>/ (res/, AndroidManifest.xml, assets/ ...; no jni/), and its
classes.jar and libs/*.jar are merged into libs/target/classes, which the app module puts on its
compile and test class path. Usage: unpack_aars.py <libs/target>
"""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
src, out, classes = (os.path.join(target, d) for d in ("aar-files", "aar", "classes"))
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def skip(name):
    return (name.endswith("/") or name == "module-info.class" or name.startswith("META-INF/versions/")
            or name.endswith((".SF", ".RSA", ".DSA")))


count = 0
for fn in sorted(os.listdir(src)):
    if not fn.endswith(".aar"):
        continue
    dest = os.path.join(out, fn[:-4])
    with zipfile.ZipFile(os.path.join(src, fn)) as aar:
        for name in aar.namelist():
            if name.endswith("/") or name.startswith("jni/"):
                continue
            data = aar.read(name)
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(data)) as jar:
                    for entry in jar.namelist():
                        if not skip(entry):
                            path = os.path.join(classes, entry)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            with open(path, "wb") as f:
                                f.write(jar.read(entry))
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    count += 1
print(f"unpack_aars: {count} AARs unpacked into {out}, their classes into {classes}")
