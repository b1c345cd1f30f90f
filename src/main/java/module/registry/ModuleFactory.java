/*
 * Maps a requested type to an instance through a static registry of ClassBean lists. The first
 * bean's prebuilt object is returned if present. Otherwise its class is constructed reflectively
 * with the bean's parameter types and arguments. A missing entry, an empty list or any reflective
 * failure yields null.
 */
package module.registry;

import com.calsalio.module.bean.ClassBean;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

public class ModuleFactory {

    public static HashMap<Class<?>, List<ClassBean<?>>> moduleBeans = new HashMap<>();

    public static <T> T createModule(Class<T> beanClass) {
        List<ClassBean<?>> list = moduleBeans.get(beanClass);
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            // Only the first registered bean is used, and later entries are ignored.
            ClassBean bean = list.get(0);
            if (bean.getBaseModuleInterface() != null) {
                return (T) bean.getBaseModuleInterface();
            }
            Class<?> rClass = bean.getClazz();
            Class<?>[] cParams = bean.getParamTypes();
            Class<?> domainClass = Class.forName(rClass.getName());
            Constructor<?> constructor = domainClass.getConstructor(cParams);

            return (T) constructor.newInstance(bean.getArgs());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
