#!/usr/bin/env python3
"""Compiles each unpacked AAR's res with aapt2 into <out>/<aar>.zip (once), after the three fixes that Debian's
aapt2 (Android 10) needs: folders for API 30+ dropped, material's <macro>s inlined, android:lStar dropped.
Also writes <out>/packages.txt: the AARs' manifest packages, for aapt2 link --extra-packages.
usage: lib_res.py <aars dir> <out dir>"""
import os, re, shutil, subprocess, sys, tempfile

aars, out = sys.argv[1], sys.argv[2]
os.makedirs(out, exist_ok=True)
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def fix(res):
    macros = {}
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        if api_level(folder) >= 30:
            shutil.rmtree(path)
            continue
        for name in os.listdir(path):
            if name.endswith('.xml'):
                for key, value in MACRO.findall(open(os.path.join(path, name), encoding='utf-8').read()):
                    macros[key] = value.strip()
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            file = os.path.join(res, folder, name)
            if not name.endswith('.xml'):
                continue
            text = original = open(file, encoding='utf-8').read()
            text = MACRO.sub('', text)
            for _ in range(5):
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            if text != original:
                open(file, 'w', encoding='utf-8').write(text)


packages = []
for aar in sorted(os.listdir(aars)):
    manifest = os.path.join(aars, aar, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(aars, aar, 'res')
    zip_file = os.path.join(out, aar + '.zip')
    if not os.path.isdir(res) or not os.listdir(res) or os.path.exists(zip_file):
        continue
    with tempfile.TemporaryDirectory() as tmp:
        copy = os.path.join(tmp, 'res')
        shutil.copytree(res, copy)
        fix(copy)
        subprocess.run(['aapt2', 'compile', '--dir', copy, '-o', zip_file], check=True)
open(os.path.join(out, 'packages.txt'), 'w').write(':'.join(packages))
