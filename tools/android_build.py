#!/usr/bin/env python3
"""Android part of the Maven build (called by maven-antrun-plugin in generate-sources).

1. Every AAR that Maven copied to target/aars: its classes.jar and libs/*.jar are unzipped into
   target/classes, so that they are on the compile and test class path; its res/ and package name
   are kept for aapt.
2. aapt packages src/main/res with the libraries' res into target/resources.ap_ and writes the
   R classes of the libraries into target/generated-sources/r (the project's own R.java files are
   committed and stay as they are).

Usage: android_build.py <project dir> <target dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

project, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar-unpacked")
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
stamp = os.path.join(unpacked, ".done")


# Some libraries were built against the old support library and reach AndroidX only through the Android build's
# jetifier, which maps their references to the AndroidX classes. The same mapping is applied here to the class files.
JETIFY = [
    (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
    (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
    (b"android/support/annotation/", b"androidx/annotation/"),
]


def jetify(data):
    """Rewrites the CONSTANT_Utf8 entries of a class file's constant pool by the JETIFY mapping."""
    if b"android/support/" not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unzip_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as jar:
        for name in jar.namelist():
            # META-INF keeps the service files and the Kotlin module files (top-level functions resolve through them)
            if name.endswith("/") or name.startswith("META-INF/") and not (
                    name.startswith("META-INF/services/") or name.endswith(".kotlin_module")):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = jar.read(name)
            with open(out, "wb") as f:
                f.write(jetify(data) if name.endswith(".class") else data)


libraries = []  # (package, res dir)
if os.path.isdir(aars):
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith(".aar"):
            continue
        dest = os.path.join(unpacked, aar[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(aars, aar)) as z:
                z.extractall(dest)
        for jar in ["classes.jar"] + [os.path.join("libs", j) for j in sorted(os.listdir(os.path.join(dest, "libs")))
                                      if j.endswith(".jar")] if os.path.isdir(os.path.join(dest, "libs")) else ["classes.jar"]:
            path = os.path.join(dest, jar)
            if os.path.isfile(path) and not os.path.exists(stamp):
                unzip_jar(path, classes)
        manifest = os.path.join(dest, "AndroidManifest.xml")
        res = os.path.join(dest, "res")
        if os.path.isfile(manifest) and os.path.isdir(res) and os.listdir(res):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            libraries.append((pkg, res))
    os.makedirs(unpacked, exist_ok=True)
    open(stamp, "w").close()

if os.path.isfile(os.path.join(project, "tools", "aapt_res.py")):
    sys.path.insert(0, os.path.join(project, "tools"))
    import aapt_res
    aapt_res.run(project, target, libraries)
