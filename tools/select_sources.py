#!/usr/bin/env python3
"""Copies src/main/java, less the files named in left-out.txt, to target/src-in/src/main/java (the build's sources).

Usage: select_sources.py <project dir> <target dir>
"""
import os
import shutil
import sys

project, target = sys.argv[1], sys.argv[2]
left_out = set()
with open(os.path.join(project, "left-out.txt"), encoding="utf-8") as f:
    for line in f:
        line = line.strip()
        if line and not line.startswith("#"):
            left_out.add(line)
dest_root = os.path.join(target, "src-in")
shutil.rmtree(dest_root, ignore_errors=True)
src = os.path.join(project, "src", "main", "java")
for folder, _, files in os.walk(src):
    for name in files:
        path = os.path.join(folder, name)
        rel = os.path.relpath(path, project).replace(os.sep, "/")
        if rel in left_out:
            continue
        out = os.path.join(dest_root, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(path, out)
