// Stand-in for Forge's loader and a server: loads the mod as Forge does, then posts each entity's
// join to a level of the given difficulty and prints what the mod gave it.
package net.minecraftforge.fml;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class StandInServer {
	private final List<Method> handlers = new ArrayList<>();

	// Reads the mod id from META-INF/mods.toml and, among the classes beside it, constructs the @Mod
	// class of that id and registers the @SubscribeEvent static methods of each EventBusSubscriber.
	public StandInServer() throws Exception {
		ClassLoader loader = StandInServer.class.getClassLoader();
		Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
		// Only the first modId in the file is read, whereas a Forge mods.toml may declare several
		// mods.
		modId.find();
		Path root = toml.getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(modId.group(1)))
					type.getDeclaredConstructor().newInstance();
				if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
					for (Method method : type.getMethods()) {
						if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
							handlers.add(method);
					}
				}
			}
		}
	}

	public void post(Event event) throws Exception {
		for (Method handler : handlers) {
			// Handlers run in the order the class walk found them, with no priorities or
			// cancellation as Forge's event bus has.
			if (handler.getParameterTypes()[0].isInstance(event))
				handler.invoke(null, event);
		}
	}

	public void join(LevelAccessor level, Entity entity) throws Exception {
		// Every join is posted with loadedFromDisk false; Forge posts true when a saved entity
		// rejoins as its chunk loads.
		post(new EntityJoinLevelEvent(entity, level, false));
	}

	static Entity entity(String arg) throws ReflectiveOperationException {
		if (arg.equals("creeper"))
			return new Creeper();
		if (arg.equals("mob"))
			return new LivingEntity(new MobType());
		String[] kind = arg.split(":", 2);
		MobType type = (MobType) MobType.class.getField(kind[1]).get(null);
		if (kind[0].equals("mob"))
			return new LivingEntity(type);
		if (kind[0].equals("player"))
			return new Player(type);
		throw new IllegalArgumentException(arg);
	}

	public static void main(String[] args) throws Exception {
		Difficulty difficulty;
		List<Entity> entities = new ArrayList<>();
		try {
			difficulty = Difficulty.valueOf(args[0].toUpperCase(Locale.ROOT));
			for (int i = 1; i < args.length; i++)
				entities.add(entity(args[i]));
		} catch (IndexOutOfBoundsException | IllegalArgumentException | ReflectiveOperationException e) {
			System.err.println("usage: StandInServer peaceful|easy|normal|hard [mob | mob:<MobType> | player:<MobType> | creeper]...");
			System.exit(2);
			return;
		}
		StandInServer server = new StandInServer();
		for (int i = 0; i < entities.size(); i++) {
			server.join(() -> difficulty, entities.get(i));
			System.out.println(args[i + 1] + ": " + entities.get(i));
		}
	}
}
