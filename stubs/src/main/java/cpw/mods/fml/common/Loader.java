// Stand-in for FML's mod loader (the Minecraft 1.7.10 Forge host, not served): loads mod classes by name,
// fills their @Mod.Instance and @SidedProxy fields, then runs pre-init, init and post-init in that order.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Loader {

    public static List<Object> loadMods(List<String> classNames) throws ReflectiveOperationException {
        // Always loads as the client, so @SidedProxy fields get their clientSide class. FML
        // instead takes the side from how the game was launched.
        FMLCommonHandler.instance().side = Side.CLIENT;
        List<Object> mods = new ArrayList<>();
        for (String className : classNames) {
            Class<?> modClass = Class.forName(className);
            Object mod = modClass.getDeclaredConstructor().newInstance();
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(null, mod);
                } else if (proxy != null) {
                    String side = FMLCommonHandler.instance().getSide().isClient() ? proxy.clientSide() : proxy.serverSide();
                    field.set(null, Class.forName(side).getDeclaredConstructor().newInstance());
                }
            }
            mods.add(mod);
        }
        for (Object event : new Object[]{new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Object mod : mods) {
                for (Method method : mod.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(mod, event);
                    }
                }
            }
        }
        return mods;
    }
}
