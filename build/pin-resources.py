#!/usr/bin/env python3
"""Keeps src/main/res in step with the given R.java: writes values/ids.xml (every @+id of the layouts, which
aapt 1 only pins when a values file defines it) and values/public.xml (every resource the project ships, pinned
to the id R.java gives it). Run from the project root after adding resources."""
import os
import re

RES = 'src/main/res'
R_JAVA = 'src/main/java/com/renrono/kenide/R.java'
# aapt 1 wants type 0x01 to be attr or empty, and R.java has attr at 0x04: each library type gets its type id
# through one of its resources (anim, which R.java puts at 0x01, goes to 0x16, so app anims keep no R.java id).
TYPE_SLOTS = '''    <public type="anim" name="abc_fade_in" id="0x7f160000" />
    <public type="animator" name="design_fab_hide_motion_spec" id="0x7f020000" />
    <public type="array" name="assume_strong_biometrics_models" id="0x7f030003" />
    <public type="bool" name="abc_action_bar_embed_tabs" id="0x7f050000" />
    <public type="dimen" name="abc_action_bar_content_inset_material" id="0x7f070393" />
    <public type="integer" name="abc_config_activityDefaultDur" id="0x7f0a0000" />
    <public type="interpolator" name="fast_out_slow_in" id="0x7f0b0000" />
    <public type="plurals" name="mtrl_badge_content_description" id="0x7f100000" />
'''
VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
               'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
               'attr': 'attr', 'drawable': 'drawable'}


def r_ids():
    ids, typ = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            typ = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if m and typ != 'styleable':
            ids[(typ, m.group(1))] = int(m.group(2)) & 0xffffffff
    return ids


def main():
    shipped, layout_ids, value_ids = set(), set(), set()
    for d in sorted(os.listdir(RES)):
        typ = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(RES, d))):
            if f in ('public.xml', 'ids.xml'):
                continue
            if not f.endswith('.xml'):
                shipped.add((typ, f.split('.')[0]))
                continue
            text = open(os.path.join(RES, d, f), encoding='utf-8').read()
            layout_ids.update(re.findall(r'@\+id/(\w+)', text))
            if typ != 'values':
                shipped.add((typ, f.split('.')[0]))
                continue
            for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
                if tag == 'item':
                    continue
                if tag in VALUE_TYPES and not name.startswith('android:'):
                    shipped.add((VALUE_TYPES[tag], name.replace('.', '_')))
            for name in re.findall(r'<item\s+type="id"\s+name="(\w+)"', text) + \
                    re.findall(r'<item\s+name="(\w+)"\s+type="id"', text):
                value_ids.add(name)
    new_ids = sorted(layout_ids - value_ids)
    with open(os.path.join(RES, 'values', 'ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- The layouts\' ids, written by build/pin-resources.py. -->\n<resources>\n')
        out.writelines('    <item type="id" name="%s" />\n' % n for n in new_ids)
        out.write('</resources>\n')
    shipped.update(('id', n) for n in layout_ids | value_ids)
    r = r_ids()
    pins = sorted((t, n) for (t, n) in shipped if (t, n) in r and t != 'anim')
    with open(os.path.join(RES, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Pins each resource the project ships to the id that '
                  'R.java gives it; written by build/pin-resources.py. -->\n<resources>\n')
        out.writelines('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, r[(t, n)]) for t, n in pins)
        out.write(TYPE_SLOTS + '</resources>\n')


if __name__ == '__main__':
    main()
