package booze;

import unnamed.Entity;
import unnamed.Render;

public class RenderEntityBooze extends Render {
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) { }
}
