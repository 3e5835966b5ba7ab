#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the committed R.java.

Every resource that res/ defines is pinned to the id that R.java gives it, so aapt's ids equal R's;
ids.xml declares each id that a layout uses (aapt1 pins only declared ids). Run it after adding a resource:
    python3 tools/pin_resources.py
A resource that R.java doesn't name is reported, as it could not be reached from the code.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
R_JAVA = os.path.join(ROOT, "src/main/java/com/fast/easy/repair/wang/R.java")
RES = os.path.join(ROOT, "src/main/res")
GENERATED = ("public.xml", "ids.xml")
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "attr": "attr", "drawable": "drawable"}


def read_r():
    src = re.sub(r"/\*.*?\*/|//[^\n]*", "", open(R_JAVA, encoding="utf-8").read(), flags=re.S)
    r = {}
    for m in re.finditer(r"public static final class (\w+)\s*\{(.*?)(?=public static final class|\Z)", src, re.S):
        for f in re.finditer(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+)\s*;", m.group(2)):
            r.setdefault(m.group(1), {})[f.group(1)] = f.group(2).lower()
    return r


def defined():
    found, ids = set(), set()
    for d in sorted(os.listdir(RES)):
        path = os.path.join(RES, d)
        kind = d.split("-")[0]
        for name in sorted(os.listdir(path)):
            full = os.path.join(path, name)
            if kind == "values":
                if name in GENERATED:
                    continue
                for el in ET.parse(full).getroot().iter():
                    t = el.get("type") if el.tag == "item" else VALUE_TAGS.get(el.tag)
                    if t and el.get("name") and not el.get("name").startswith("android:"):
                        found.add((t, el.get("name")))
            else:
                found.add((kind, name.split(".")[0]))
            if name.endswith(".xml"):
                ids.update(re.findall(r"@\+id/(\w+)", open(full, encoding="utf-8").read()))
    return found, ids


def main():
    r = read_r()
    found, ids = defined()
    found |= {("id", i) for i in ids}
    unknown = sorted(f"{t}/{n}" for t, n in found if n not in r.get(t, {}))
    if unknown:
        print("not in R.java: " + ", ".join(unknown), file=sys.stderr)
    head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin_resources.py from R.java -->\n<resources>\n'
    pub = [f'    <public type="{t}" name="{n}" id="{r[t][n]}" />\n' for t, n in sorted(found) if n in r.get(t, {})]
    idx = [f'    <item type="id" name="{n}" />\n' for n in sorted(ids) if n in r.get("id", {})]
    values = os.path.join(RES, "values")
    open(os.path.join(values, "public.xml"), "w", encoding="utf-8").write(head + "".join(pub) + "</resources>\n")
    open(os.path.join(values, "ids.xml"), "w", encoding="utf-8").write(head + "".join(idx) + "</resources>\n")
    return 1 if unknown else 0


if __name__ == "__main__":
    sys.exit(main())
