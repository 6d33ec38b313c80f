// Stand-in of Forge (for the game's 1.6.2) for running the Booze mod; not Forge's code.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls each registered object's @ForgeSubscribe methods whose parameter type matches the posted event. */
public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			ForgeSubscribe subscribe = method.getAnnotation(ForgeSubscribe.class);
			if (subscribe != null && method.getParameterTypes().length == 1) {
				listeners.add(new Object[]{target, method, subscribe.priority()});
			}
		}
		listeners.sort((a, b) -> ((EventPriority) a[2]).compareTo((EventPriority) b[2]));
	}

	public void post(Event event) {
		for (Object[] listener : new ArrayList<Object[]>(listeners)) {
			Method method = (Method) listener[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener[0], event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
				}
			}
		}
	}
}
