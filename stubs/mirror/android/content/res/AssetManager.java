// Stand-in for the Mira engine's reflection mirror of android.content.res.AssetManager
// (mirror.android.content.res.AssetManager): its constructor and addAssetPath, by plain reflection.
package mirror.android.content.res;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AssetManager {

    public static final Ctor ctor = new Ctor();
    public static final MethodRef addAssetPath = new MethodRef("addAssetPath", String.class);

    public static class Ctor {
        public Object newInstance() {
            try {
                Constructor<android.content.res.AssetManager> c = android.content.res.AssetManager.class.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static class MethodRef {
        private final String name;
        private final Class<?>[] types;

        MethodRef(String name, Class<?>... types) {
            this.name = name;
            this.types = types;
        }

        public Object call(Object receiver, Object... args) {
            try {
                Method m = android.content.res.AssetManager.class.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m.invoke(receiver, args);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
