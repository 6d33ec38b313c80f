// Stand-in of Forge (for the game's 1.6.2) for running the Booze mod; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraftforge.event.Event;

/** Posted around each part of the HUD: the Pre form may be canceled, the Post form not. */
public class RenderGameOverlayEvent extends Event {
	public final float partialTicks;
	public final ElementType type;

	public static enum ElementType {
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT
	}

	public RenderGameOverlayEvent(float partialTicks, ElementType type) {
		this.partialTicks = partialTicks;
		this.type = type;
	}

	public static class Pre extends RenderGameOverlayEvent {
		public Pre(float partialTicks, ElementType type) {
			super(partialTicks, type);
		}

		@Override
		public boolean isCancelable() {
			return true;
		}
	}

	public static class Post extends RenderGameOverlayEvent {
		public Post(float partialTicks, ElementType type) {
			super(partialTicks, type);
		}
	}
}
