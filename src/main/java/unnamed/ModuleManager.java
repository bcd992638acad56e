package unnamed;

import com.google.common.reflect.ClassPath;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class ModuleManager extends JsonListStore<Module2> {

    /**
     * Modules are registered before the configuration is loaded.
     */
    public ModuleManager() {
        loadModules();
    }


    public void loadModules() {
        // Every subtype that the scan finds is instantiated. A class that throws while being
        // created, for example one without a public no-arg constructor, is skipped silently.
        Set classes = new ScanData(new Object[0]).getSubTypesOf(Module2.class);
        Iterator iterator = classes.iterator();

        while (iterator.hasNext()) {
            Class clazz = (Class) iterator.next();

            try {
                Object obj = clazz.newInstance();
                if (obj instanceof Module2) {
                    // In debug mode every module is added. Otherwise classes annotated with
                    // RuntimeTypeMarker are left out.
                    if (ClientMain.debugMode) {
                        this.add((Module2) obj);
                    } else {
                        if (!obj.getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
                            this.add((Module2) obj);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Case-insensitive. Returns the first match in list order, or null.
     */
    public Module2 getModuleByName(String name) {
        Iterator iterator = this.getItems().iterator();

        Module2 module;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            module = (Module2) iterator.next();
        } while (!module.getName().equalsIgnoreCase(name));

        return module;
    }

    /**
     * Exact class match, so an instance of a subclass does not count.
     */
    public Module2 getModuleByClass(Class clazz) {
        Iterator iterator = this.getItems().iterator();

        Module2 module;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            module = (Module2) iterator.next();
        } while (module.getClass() != clazz);

        return module;
    }

    /**
     * Matches by plain name prefix, so "a.b" also matches "a.bc.X". Any failure ends the whole
     * scan and returns only the classes gathered so far.
     */
    private ArrayList<Class<?>> scanClasses(String packageName) {
        ArrayList classes = new ArrayList();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            ClassPath classPath = ClassPath.from(loader);
            Iterator iterator = classPath.getAllClasses().iterator();

            while (iterator.hasNext()) {
                ClassPath.ClassInfo info = (ClassPath.ClassInfo) iterator.next();
                if (info.getName().startsWith(packageName)) {
                    Class clazz = info.load();
                    classes.add(clazz);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return classes;
    }

    /**
     * Compares by identity, not equals().
     */
    public boolean hasModule(Module2 target) {
        Iterator iterator = this.getItems().iterator();

        Module2 module;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            module = (Module2) iterator.next();
        } while (module != target);

        return true;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.PACKAGE})
    public @interface Hidden {
    }
}
