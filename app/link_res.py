#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt2, the way the Android build would.

usage: link_res.py <src/main> <android-libs/target> <out> <framework-res.apk>

- src/main/res is compiled and linked, with src/main/assets and the AARs' assets (ThreeTenABP's time zones), and every AAR's res (compiled by android-libs/lib_res.py) into
  <out>/resources.ap_ (read by Robolectric), with the manifest src/main/AndroidManifest.xml.
- Each resource that the committed R.java files name, and that some res defines, keeps the id they give it:
  a first link lists what is defined, public.xml pins those ids, and a second link applies them.
- The libraries' R classes (one per AAR package, with the symbols of its R.txt) go to <out>/gen-r.
  The app's own R classes are the committed ones.
- Nothing is done when no input changed since the last run.
"""
import collections, glob, hashlib, os, re, shutil, subprocess, sys

main, libs, out, framework = sys.argv[1:5]
res_flat, aars = os.path.join(libs, 'res-flat'), os.path.join(libs, 'aars')
manifest = os.path.join(main, 'AndroidManifest.xml')
os.makedirs(out, exist_ok=True)


def files_under(path):
    return sorted(glob.glob(os.path.join(path, '**', '*'), recursive=True)) if os.path.isdir(path) else []


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            h.update(p.encode())
            h.update(str(os.path.getmtime(p)).encode())
    return h.hexdigest()


committed_r = sorted(glob.glob(os.path.join(main, 'java', '**', 'R.java'), recursive=True))
lib_zips = sorted(glob.glob(os.path.join(res_flat, '*.zip')))
app_res = os.path.join(main, 'res')
app_assets = os.path.join(main, 'assets')
lib_assets = sorted(glob.glob(os.path.join(aars, '*', 'assets')))
stamp = os.path.join(out, 'inputs.sha1')
state = digest(committed_r + lib_zips + files_under(app_res) + files_under(app_assets) + [a for d in lib_assets for a in files_under(d)] + [manifest, __file__])
if os.path.exists(stamp) and open(stamp).read() == state and os.path.exists(os.path.join(out, 'resources.ap_')):
    sys.exit(0)


def run(*args):
    subprocess.run([str(a) for a in args], check=True)


# 1. the app's own res
app_zip = os.path.join(out, 'app.zip')
if os.path.exists(app_zip):
    os.remove(app_zip)
if files_under(app_res):
    run('aapt2', 'compile', '--dir', app_res, '-o', app_zip)
own = [app_zip] if os.path.exists(app_zip) else []


def link(extra, apk, symbols, java=None):
    args = ['aapt2', 'link', '-o', apk, '-I', framework, '--manifest', manifest, '--auto-add-overlay',
            '--min-sdk-version', '24', '--target-sdk-version', '34', '--output-text-symbols', symbols, '--no-version-vectors']
    for z in lib_zips + own + extra:
        args += ['-R', z]
    for assets in ([app_assets] if os.path.isdir(app_assets) else []) + lib_assets:
        args += ['-A', assets]
    run(*args)


def symbols(path):
    """(type, name) -> value text, from an aapt2 R.txt."""
    table = collections.OrderedDict()
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


# 2. a first link tells which names are defined; the committed ids of those are pinned
link([], os.path.join(out, 'pass1.ap_'), os.path.join(out, 'pass1.txt'))
defined = symbols(os.path.join(out, 'pass1.txt'))
pins = {}
for path in committed_r:
    kind = None
    for line in open(path):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*(?:public static (?:final )?int )?(\w+)\s*=\s*(\w+);', line)  # or set in a static block
        if m and kind != 'styleable' and (kind, m.group(1)) in defined:
            pins[(kind, m.group(1))] = int(m.group(2), 0)
public_dir = os.path.join(out, 'public', 'values')
os.makedirs(public_dir, exist_ok=True)
with open(os.path.join(public_dir, 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(pins.items(), key=lambda i: i[1]):
        f.write(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
    f.write('</resources>\n')
public_zip = os.path.join(out, 'public.zip')
run('aapt2', 'compile', '--dir', os.path.dirname(public_dir), '-o', public_zip)

# 3. the real link
link([public_zip], os.path.join(out, 'resources.ap_'), os.path.join(out, 'R.txt'))
final = symbols(os.path.join(out, 'R.txt'))
wrong = [(k, v) for k, v in pins.items() if int(final[k][1], 0) != v]
if wrong:
    sys.exit(f'aapt2 did not keep the committed ids of {wrong[:5]}')

# 4. the libraries' R classes
gen = os.path.join(out, 'gen-r')
shutil.rmtree(gen, ignore_errors=True)
by_package = collections.defaultdict(set)
for aar in sorted(os.listdir(aars)):
    r_txt, aar_manifest = os.path.join(aars, aar, 'R.txt'), os.path.join(aars, aar, 'AndroidManifest.xml')
    if not (os.path.exists(r_txt) and os.path.exists(aar_manifest)):
        continue
    package = re.search(r'package="([^"]+)"', open(aar_manifest).read()).group(1)
    by_package[package] |= set(symbols(r_txt))
for package, names in by_package.items():
    classes = collections.defaultdict(list)
    for (kind, name) in sorted(names):
        if (kind, name) not in final:
            continue
        java_type, value = final[(kind, name)]
        if java_type == 'int[]':
            classes[kind].append(f'    public static final int[] {name} = {{ {value.strip("{} ")} }};')
        else:
            classes[kind].append(f'    public static final int {name} = {value};')
    if package == 'androidx.core' and ('styleable', 'ColorStateListItem_lStar') in final:
        classes['styleable'].append('    public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for kind, lines in sorted(classes.items()):
            f.write(f'  public static final class {kind} {{\n' + '\n'.join(lines) + '\n  }\n')
        f.write('}\n')
open(stamp, 'w').write(state)
