/*
 * Lets Robolectric's sandbox class loader load javax.microedition.* itself, which it otherwise
 * leaves to the parent loader. For each test method, the configuration Robolectric builds is
 * copied field by field, through reflection, into a subclass whose only change in behaviour is
 * shouldAcquire. The copy keeps every other rule of the configuration as it was.
 */
package cwa.superCS.fxsd;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric never loads javax.* in its sandbox; this runner makes it load javax.microedition.*. */
public class J2meRunner extends RobolectricTestRunner {
    public J2meRunner(Class<?> c) throws InitializationError { super(c); }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
        // super builds the usual per-method configuration, and from re-wraps it without changing
        // any of its lists.
        return Acquiring.from(super.createClassLoaderConfig(m));
    }

    static class Acquiring extends InstrumentationConfiguration {
        @SuppressWarnings("unchecked")
        static Acquiring from(InstrumentationConfiguration b) {
            try {
                // The names must match InstrumentationConfiguration's private fields, and the
                // arguments must follow the order of its constructor's parameters. If a field is
                // renamed, get throws NoSuchFieldException, which is rethrown unchecked below.
                return new Acquiring((Map<String, String>) get(b, "classNameTranslations"),
                    (Collection) get(b, "interceptedMethods"), (Collection<String>) get(b, "instrumentedPackages"),
                    (Collection<String>) get(b, "instrumentedClasses"), (Collection<String>) get(b, "classesToNotAcquire"),
                    (Collection<String>) get(b, "packagesToNotAcquire"), (Collection<String>) get(b, "classesToNotInstrument"),
                    (Collection<String>) get(b, "packagesToNotInstrument"), (String) get(b, "classesToNotInstrumentRegex"));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        static Object get(Object o, String name) throws ReflectiveOperationException {
            // getDeclaredField looks only in InstrumentationConfiguration itself, not in its
            // superclasses.
            Field f = InstrumentationConfiguration.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        Acquiring(Map<String, String> t, Collection im, Collection<String> ip, Collection<String> ic,
                  Collection<String> cna, Collection<String> pna, Collection<String> cni, Collection<String> pni, String rx) {
            super(t, im, ip, ic, cna, pna, cni, pni, rx);
        }

        @Override
        public boolean shouldAcquire(String name) {
            // Checked before super, so this prefix is acquired even where the inherited rules
            // would leave it out.
            if (name.startsWith("javax.microedition.")) return true;
            return super.shouldAcquire(name);
        }

        /**
         * An Acquiring never equals a plain configuration with the same fields, and its hash is
         * shifted to match.
         */
        @Override public boolean equals(Object o) { return o instanceof Acquiring && super.equals(o); }
        @Override public int hashCode() { return super.hashCode() * 31 + 7; }
    }
}
