// Stand-in for the host's type: only the items this mod uses.
package net.minecraft.world.item;

/**
 * Each constant is a bare Item carrying only its field name and compared by identity; in Minecraft
 * the constants are registered items with their own properties.
 */
public class Items {
	public static final Item f_42407_ = new Item("f_42407_");
	public static final Item f_42408_ = new Item("f_42408_");
	public static final Item f_42462_ = new Item("f_42462_");
	public static final Item f_42463_ = new Item("f_42463_");
	public static final Item f_42464_ = new Item("f_42464_");
	public static final Item f_42465_ = new Item("f_42465_");
	public static final Item f_42466_ = new Item("f_42466_");
	public static final Item f_42467_ = new Item("f_42467_");
	public static final Item f_42468_ = new Item("f_42468_");
	public static final Item f_42469_ = new Item("f_42469_");
	public static final Item f_42470_ = new Item("f_42470_");
	public static final Item f_42471_ = new Item("f_42471_");
	public static final Item f_42476_ = new Item("f_42476_");
	public static final Item f_42477_ = new Item("f_42477_");
	public static final Item f_42478_ = new Item("f_42478_");
	public static final Item f_42479_ = new Item("f_42479_");
	public static final Item f_42472_ = new Item("f_42472_");
	public static final Item f_42473_ = new Item("f_42473_");
	public static final Item f_42474_ = new Item("f_42474_");
	public static final Item f_42475_ = new Item("f_42475_");
	public static final Item f_42480_ = new Item("f_42480_");
	public static final Item f_42481_ = new Item("f_42481_");
	public static final Item f_42482_ = new Item("f_42482_");
	public static final Item f_42483_ = new Item("f_42483_");
	public static final Item f_42681_ = new Item("f_42681_");
	public static final Item f_42420_ = new Item("f_42420_");
	public static final Item f_42423_ = new Item("f_42423_");
	public static final Item f_42425_ = new Item("f_42425_");
	public static final Item f_42428_ = new Item("f_42428_");
	public static final Item f_42430_ = new Item("f_42430_");
	public static final Item f_42433_ = new Item("f_42433_");
	public static final Item f_42383_ = new Item("f_42383_");
	public static final Item f_42386_ = new Item("f_42386_");
	public static final Item f_42388_ = new Item("f_42388_");
	public static final Item f_42391_ = new Item("f_42391_");
	public static final Item f_42393_ = new Item("f_42393_");
	public static final Item f_42396_ = new Item("f_42396_");
}
