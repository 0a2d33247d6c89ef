// Stand-in of Forge's event bus (a class here, so it needs no second class): hands each posted
// event to the @SubscribeEvent methods registered for its type, static ones of a registered class
// or instance ones of a registered object, as Forge does.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IEventBus
{
    private final List<Map.Entry<Method, Object>> listeners = new ArrayList<>();

    public void register(Object target)
    {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods())
        {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
            {
                this.listeners.add(Map.entry(method, target));
            }
        }
    }

    public boolean post(Event event)
    {
        for (Map.Entry<Method, Object> listener : this.listeners)
        {
            if (listener.getKey().getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    listener.getKey().invoke(listener.getValue(), event);
                }
                catch (InvocationTargetException exception)
                {
                    throw new IllegalStateException(exception.getCause());
                }
                catch (IllegalAccessException exception)
                {
                    throw new IllegalStateException(exception);
                }
            }
        }
        return false;
    }
}
