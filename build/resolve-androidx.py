#!/usr/bin/env python3
"""Resolve AndroidX/Compose dependency closure the way Gradle would (highest version wins,
follows compile+runtime scopes, honours real packaging aar/jar) and print a flat list of
Maven <dependency> lines with '*:*' exclusions.  Needed because AndroidX poms
(a) use Gradle strict versions [x,x] that Maven cannot reconcile and
(b) KMP modules reference '-android' AAR variants without <type>aar</type>.
Usage: resolve-androidx.py roots.txt > deps.xml   (roots: 'g:a:v' per line, '#test' section marker)"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = os.environ.get('MAVEN_REPO_URL', 'https://repo.maven.apache.org/maven2')
LOCAL = os.path.expanduser('~/.m2/repository')
CACHE = {}

def pom(g, a, v):
    key = (g, a, v)
    if key in CACHE: return CACHE[key]
    rel = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    loc = os.path.join(LOCAL, rel)
    if os.path.exists(loc):
        data = open(loc, 'rb').read()
    else:
        try:
            data = urllib.request.urlopen(f"{REPO}/{rel}", timeout=60).read()
        except Exception:
            sys.exit(f"cannot fetch {rel}")
    root = ET.fromstring(data)
    ns = {'m': root.tag[1:].split('}')[0]} if root.tag.startswith('{') else {'m': ''}
    def t(e, name):
        x = e.find(f"m:{name}", ns) if ns['m'] else e.find(name)
        return x.text.strip() if x is not None and x.text else None
    props = {}
    pe = root.find('m:properties', ns) if ns['m'] else root.find('properties')
    if pe is not None:
        for c in pe: props[c.tag.split('}')[-1]] = (c.text or '').strip()
    props['project.version'] = v
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    pkg = t(root, 'packaging') or 'jar'
    deps = []
    dl = root.find('m:dependencies', ns) if ns['m'] else root.find('dependencies')
    if dl is not None:
        for d in dl:
            deps.append(dict(g=sub(t(d, 'groupId')), a=sub(t(d, 'artifactId')), v=sub(t(d, 'version')),
                             scope=t(d, 'scope') or 'compile', optional=(t(d, 'optional') == 'true'),
                             type=t(d, 'type') or 'jar', classifier=t(d, 'classifier')))
    cons = []
    dm = root.find('m:dependencyManagement/m:dependencies', ns) if ns['m'] else None
    if dm is not None:
        for d in dm:
            cons.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), sub(t(d, 'version'))))
    CACHE[key] = (pkg, deps, cons)
    return CACHE[key]

def vkey(v):
    return [(0, int(x), '') if x.isdigit() else (1, 0, x) for x in re.split(r'[.\-]', v)]

def base(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        v = v.strip('[]()').split(',')[0].strip()
    return v

ALIGN = ('androidx.lifecycle', 'androidx.compose.', 'androidx.activity', 'androidx.savedstate',
         'org.jetbrains.kotlinx:kotlinx-coroutines', 'org.jetbrains.kotlin:kotlin-stdlib')
def align(g, a):
    return any((g + ':' + a).startswith(p) or g.startswith(p) for p in ALIGN)

def resolve(roots):
    sel = {}
    for g, a, v in roots: sel[(g, a)] = v
    while True:
        req = {k: [v] for k, v in sel.items() if k in dict(((g, a), 1) for g, a, _ in roots)}
        for g, a, v in roots: req.setdefault((g, a), []).append(v)
        seen = set(); todo = list(roots); present = set()
        cons = {}
        while todo:
            g, a, v = todo.pop()
            v = sel.get((g, a), v)
            if (g, a, v) in seen: continue
            seen.add((g, a, v)); present.add((g, a))
            pkg, deps, cs = pom(g, a, v)
            for cg, ca, cv in cs:
                if cv: cons.setdefault((cg, ca), []).append(base(cv))
            for d in deps:
                if d['optional'] or d['scope'] not in ('compile', 'runtime') or not d['v'] or d['classifier']: continue
                k = (d['g'], d['a'])
                req.setdefault(k, []).append(base(d['v']))
                todo.append((d['g'], d['a'], max(req[k], key=vkey)))
        new = {}
        for k in present:
            vs = req.get(k, []) + cons.get(k, [])
            new[k] = max(vs, key=vkey)
        # AndroidX atomic groups are aligned by Gradle module metadata constraints (which Maven ignores)
        groups = {}
        for (g, a), v in new.items():
            if align(g, a): groups.setdefault(g, []).append(v)
        for (g, a) in list(new):
            if align(g, a): new[(g, a)] = max(groups[g], key=vkey)
        if new == sel: return sel
        sel = new

def main():
    main_roots, test_roots, cur = [], [], None
    cur = main_roots
    for line in open(sys.argv[1]):
        line = line.strip()
        if line == '#test': cur = test_roots; continue
        if not line or line.startswith('#'): continue
        g, a, v = line.split(':'); cur.append((g, a, v))
    skip = set(l.split(':')[0] + ':' + l.split(':')[1] for l in os.environ.get('SKIP', '').split(',') if l)
    m = resolve(main_roots)
    allr = resolve(main_roots + test_roots)
    out = []
    for (g, a), v in sorted(allr.items()):
        if f"{g}:{a}" in skip: continue
        pkg = pom(g, a, v)[0]
        if pkg == 'pom': continue  # e.g. kotlin-stdlib-common >= 2.0 is pom-only
        typ = 'aar' if pkg == 'aar' else 'jar'
        scope = '' if (g, a) in m else '<scope>test</scope>'
        if (g, a) in m and m[(g, a)] != v:
            sys.stderr.write(f"note: {g}:{a} main={m[(g,a)]} test={v}; using {v}\n")
        t = '<type>aar</type>' if typ == 'aar' else ''
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{scope}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print('\n'.join(out))

main()
