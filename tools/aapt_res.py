"""Resource step of the build, called by android_build.py: run(project_dir, target_dir, libraries).

Debian's aapt (v1) packages src/main/res with the libraries' res into target/resources.ap_.
It cannot read some newer library resources, so a fixed copy of each library's res is made first
(target/aapt-res, redone only when the set of libraries changes). The project's own R.java files are
committed; only the libraries' R classes are kept in target/generated-sources/r.
"""
import hashlib
import os
import re
import shutil
import subprocess

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
VERSION = "1"


def keep_dir(name):
    quals = name.split("-")[1:]
    if any(re.match(r"v3\d$", q) for q in quals):
        return False
    return not (quals and re.match(r"[a-z]{2,3}$|b\+", quals[0]))


def inline_macros(text, macros):
    for _ in range(3):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", m.group(0))
        body = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r"\1 \2", body)
        return body.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text.replace("android:lStar", "android_lStar")


def copy_library(res, dest):
    macros = {}
    values = os.path.join(res, "values")
    for name in os.listdir(values) if os.path.isdir(values) else []:
        with open(os.path.join(values, name), encoding="utf-8") as f:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    for folder in sorted(os.listdir(res)):
        src = os.path.join(res, folder)
        if not os.path.isdir(src) or not keep_dir(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(src):
            out = os.path.join(dest, folder, name)
            if name.endswith(".xml"):
                with open(os.path.join(src, name), encoding="utf-8") as f:
                    text = inline_macros(f.read(), macros)
                if folder.startswith("values"):
                    text = fix_values(text)
                with open(out, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(os.path.join(src, name), out)


def plus_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            for name in files:
                if name.endswith(".xml"):
                    with open(os.path.join(folder, name), encoding="utf-8", errors="replace") as f:
                        ids.update(re.findall(r'"@\+id/([\w.]+)"', f.read()))
    return ids


def newest(paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for folder, _, files in os.walk(p):
            t = max([t, os.path.getmtime(folder)] + [os.path.getmtime(os.path.join(folder, n)) for n in files])
    return t


def committed_packages(java_dir):
    pkgs = set()
    for folder, _, files in os.walk(java_dir):
        if "R.java" in files:
            with open(os.path.join(folder, "R.java"), encoding="utf-8") as f:
                pkgs.add(re.search(r"package\s+([\w.]+)", f.read()).group(1))
    return pkgs


def run(project, target, libraries):
    res = os.path.join(project, "src", "main", "res")
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(project, "src", "main", "assets")
    if not os.path.isfile(manifest):
        return
    work = os.path.join(target, "aapt-res")
    apk = os.path.join(target, "resources.ap_")
    out_r = os.path.join(target, "generated-sources", "r")
    key = hashlib.sha1(repr((VERSION, sorted(libraries))).encode()).hexdigest()
    stamp = os.path.join(work, "key")
    lib_dirs = [os.path.join(work, "lib%02d" % i) for i in range(len(libraries))]
    ids_dir = os.path.join(work, "ids")
    inputs = [res, manifest, assets, __file__]
    if os.path.isfile(stamp) and open(stamp).read() == key:
        if os.path.isfile(apk) and os.path.isdir(out_r) and newest(inputs) < os.path.getmtime(apk):
            return
    else:
        shutil.rmtree(work, ignore_errors=True)
        for (pkg, lib_res), dest in zip(libraries, lib_dirs):
            copy_library(lib_res, dest)
        os.makedirs(work, exist_ok=True)
        with open(stamp, "w") as f:
            f.write(key)
    os.makedirs(os.path.join(ids_dir, "values"), exist_ok=True)
    with open(os.path.join(ids_dir, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '<item type="id" name="%s"/>\n' % i for i in sorted(plus_ids(lib_dirs + [res]))))
    gen = os.path.join(work, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK, "-S", res]
    for d in lib_dirs + [ids_dir]:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    # io.rong.imkit: the IM kit stand-in in stubs/ reads its own R, made from the app's resources
    packages = sorted({pkg for pkg, _ in libraries} | {"io.rong.imkit"})
    cmd += ["-J", gen, "--extra-packages", ":".join(packages), "-F", apk]
    done = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if done.returncode:
        raise SystemExit("aapt failed:\n" + done.stdout)
    skip = committed_packages(os.path.join(project, "src", "main", "java"))
    shutil.rmtree(out_r, ignore_errors=True)
    for folder, _, files in os.walk(gen):
        if "R.java" in files:
            with open(os.path.join(folder, "R.java"), encoding="utf-8") as f:
                pkg = re.search(r"package\s+([\w.]+)", f.read()).group(1)
            if pkg not in skip:
                dest = os.path.join(out_r, *pkg.split("."))
                os.makedirs(dest, exist_ok=True)
                shutil.copyfile(os.path.join(folder, "R.java"), os.path.join(dest, "R.java"))
