#!/usr/bin/env bash
# Starts the real Eclipse IDE from Debian's packages with this plug-in installed, and opens each
# file named on the command line in it. Usage: ./start-eclipse.sh [FILE...]
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)

missing=$(for p in $(cat "$here/debian-packages.txt"); do dpkg -s "$p" >/dev/null 2>&1 || echo "$p"; done)
if [ -n "$missing" ]; then
    apt-get update && apt-get install -y --no-install-recommends $missing
fi

# Without a display or a session bus, start them and run this script again inside them.
if [ -z "${DISPLAY:-}" ]; then
    exec xvfb-run -a -s "-screen 0 1280x900x24" "$0" "$@"
fi
if [ -z "${DBUS_SESSION_BUS_ADDRESS:-}" ]; then
    exec dbus-run-session -- "$0" "$@"
fi

mvn -q -f "$here/pom.xml" package -DskipTests
run=$here/target/eclipse
plugins=/usr/lib/eclipse/plugins
java=/usr/share/java
rm -rf "$run/configuration" "$run/bundles"
mkdir -p "$run/configuration" "$run/bundles"

# Debian's jars that lack the OSGi headers Eclipse needs: each gets a directory bundle holding
# the jar on its Bundle-ClassPath. wrap NAME JAR... then the headers on standard input.
wrap() {
    local dir=$run/bundles/$1 classpath=
    shift
    mkdir -p "$dir/META-INF"
    for jar in "$@"; do
        ln -s "$jar" "$dir/$(basename "$jar")"
        classpath=$classpath${classpath:+,}$(basename "$jar")
    done
    { echo "Manifest-Version: 1.0"; echo "Bundle-ManifestVersion: 2"
      echo "Bundle-ClassPath: $classpath"; cat; } > "$dir/META-INF/MANIFEST.MF"
}
wrap osgi.cmpn $java/osgi.cmpn.jar <<'MF'
Bundle-SymbolicName: org.osgi.service.prefs
Bundle-Version: 1.1.1
Export-Package: org.osgi.service.prefs;version="1.1.1",org.osgi.service.event;version="1.4.0",
 org.osgi.util.promise;version="1.1.1",org.osgi.util.function;version="1.1.0"
MF
wrap bouncycastle $java/bcprov.jar $java/bcpg.jar <<'MF'
Bundle-SymbolicName: org.bouncycastle.debian
Bundle-Version: 1.72.0
Export-Package: org.bouncycastle;version="1.72.0",org.bouncycastle.bcpg;version="1.72.0",
 org.bouncycastle.gpg.keybox;version="1.72.0",org.bouncycastle.gpg.keybox.jcajce;version="1.72.0",
 org.bouncycastle.jce.provider;version="1.72.0",org.bouncycastle.openpgp;version="1.72.0",
 org.bouncycastle.openpgp.bc;version="1.72.0",org.bouncycastle.openpgp.jcajce;version="1.72.0",
 org.bouncycastle.openpgp.operator;version="1.72.0",org.bouncycastle.openpgp.operator.bc;version="1.72.0",
 org.bouncycastle.openpgp.operator.jcajce;version="1.72.0",org.bouncycastle.util.encoders;version="1.72.0"
MF
# SWT's own headers, but for the version that jface.text asks for.
unzip -p $java/org.eclipse.swt-4.x.jar META-INF/MANIFEST.MF | tr -d '\r' \
    | sed -e '/^Manifest-Version/d' -e '/^Bundle-ManifestVersion/d' -e '/^$/d' \
          -e 's/^Bundle-Version: .*/Bundle-Version: 3.122.0/' \
    | wrap swt $java/org.eclipse.swt-4.x.jar

bundles=
add() { bundles=$bundles${bundles:+,}reference:file:$1; }
for jar in $plugins/*.jar; do
    case $(basename "$jar") in
        org.eclipse.osgi_*|org.eclipse.osgi.services_*|org.eclipse.equinox.launcher_*) ;;
        org.eclipse.equinox.common_*|org.eclipse.equinox.event_*) add "$jar@2:start" ;;
        org.eclipse.core.runtime_*) add "$jar@start" ;;
        *) add "$jar" ;;
    esac
done
add "$java/org.apache.felix.scr.jar@2:start"
for jar in icu4j atinject-jsr330-api xml-apis-ext batik-css batik-i18n batik-util batik-gui-util \
        commons-jxpath servlet-api geronimo-annotation-1.3-spec jna jna-platform xz; do
    add "$java/$jar.jar"
done
for dir in "$run"/bundles/*; do add "$dir"; done
add "$(ls "$here"/target/org.torlenix.syntax-*.jar)"
cat > "$run/configuration/config.ini" <<INI
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
INI
cat > "$run/customization.ini" <<'INI'
org.eclipse.urischeme/skipAutoRegistration=true
org.eclipse.ui.ide/EXIT_PROMPT_ON_CLOSE_LAST_WINDOW=false
org.eclipse.ui/showIntro=false
INI

GSETTINGS_BACKEND=memory NO_AT_BRIDGE=1 java -jar $plugins/org.eclipse.equinox.launcher_*.jar \
    -install /usr/lib/eclipse -configuration "$run/configuration" -data "$run/workspace" -consoleLog \
    -application org.eclipse.ui.ide.workbench -pluginCustomization "$run/customization.ini" -clean &
eclipse=$!

# The running IDE opens files handed to SWT's D-Bus service, once that service is up.
for file in "$@"; do
    path=$(readlink -f "$file")
    until gdbus call --session --dest org.eclipse.swt.SWT --object-path /org/eclipse/swt \
            --method org.eclipse.swt.FileOpen "['$path']" >/dev/null 2>&1; do
        kill -0 $eclipse 2>/dev/null || exit 1
        sleep 1
    done
done
wait $eclipse
