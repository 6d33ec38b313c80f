/*
 * Draws a ten-icon meter during the experience element's overlay rendering. It shows blood
 * alcohol, or hangover once no alcohol remains. Both values come from the player's "mod_Booze"
 * BloodAlcohol, and nothing is drawn when that is missing or both values are zero.
 */
package booze;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.EventPriority;
import net.minecraftforge.event.ForgeSubscribe;

import unnamed.akc;
import unnamed.atv;
import unnamed.avk;
import unnamed.awf;
import unnamed.bjo;
import unnamed.uf;

public class OverlayEventHandler extends avk
{
	@SideOnly(Side.CLIENT)
	protected atv mc;

	@SideOnly(Side.CLIENT)
	private final bjo hudTexture = new bjo("booze:hud.png");

	@SideOnly(Side.CLIENT)
	public OverlayEventHandler(atv mc)
	{
		this.mc = mc;
	}

	@SideOnly(Side.CLIENT)
	@ForgeSubscribe(priority = EventPriority.NORMAL)
	public void onRenderExperienceBar(RenderGameOverlayEvent event)
	{
		// Cancelable events are skipped, so drawing happens only in the non-cancelable pass of the
		// EXPERIENCE element.
		if (event.isCancelable() || event.type != RenderGameOverlayEvent.ElementType.EXPERIENCE)
		{
			return;
		}

		if (!mc.c.b())
		{
			return;
		}

		uf player = mc.h;
		BloodAlcohol bloodAlcohol = (BloodAlcohol) player.getExtendedProperties("mod_Booze");

		if(bloodAlcohol == null)
		{
			return;
		}

		int bloodAlcoholLevel = bloodAlcohol.getBloodAlcohol();
		int hangover = bloodAlcohol.getHangover();

		if((bloodAlcoholLevel) > 0 || (hangover) > 0)
		{
			int index;
			int iconU;
			awf scale = new awf(this.mc.u, this.mc.d, this.mc.e);
			int width = scale.a();
			int height = scale.b();

			// Index 0 is drawn at width / 2 + 82, and each next icon sits 8 pixels further left,
			// 49 pixels above the bottom.
			final int bloodAlcoholPosHori = width / 2 + 91;
			int bloodAlcoholPosVert = height - 49;
			//move up to make room for the air bar
			if (this.mc.h.a(akc.h))
			{
				bloodAlcoholPosVert -= 10;
			}

			mc.J().a(hudTexture);

			if((bloodAlcoholLevel) > 0)
			{
				for (index = 0; index < 20; index += 2)
				{
					// Each icon covers two units: u 18 when the level exceeds index + 1, 9 when it
					// equals index + 1, and 27 otherwise. Example: level 5 gives two u 18 icons,
					// one u 9 and seven u 27.
					iconU = bloodAlcoholLevel <= index ? 27 : (bloodAlcoholLevel <= (index + 1) ? 9 : 18);
					this.b(bloodAlcoholPosHori - index * 4 - 9, bloodAlcoholPosVert, iconU, 0, 8, 9);
				}
			}
			else
			{
				for (index = 0; index < 20; index += 2)
				{
					iconU = hangover <= index ? 27 : (hangover <= (index + 1) ? 9 : 18);
					// Hangover uses the same layout, drawn from the texture row at v 9.
					this.b(bloodAlcoholPosHori - index * 4 - 9, bloodAlcoholPosVert, iconU, 9, 8, 9);
				}
			}
		}


	}
}
