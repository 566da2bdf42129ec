/*
 * Runs one job of the mod from the command line, outside a running game. main passes the arguments
 * to run, which checks the argument count, calls load, runs the chosen command and prints the
 * outcome. load is the shared starting point for every job and helper here: it caches the built
 * registries in a static field and fills REGISTERED, so it must run before entry is used or
 * REGISTERED is read. Bad input surfaces as IllegalArgumentException, which main prints and turns
 * into exit status 1.
 */
package example;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.evlebex.goetyeventhorizon.GoetyEventHorizon;
import com.evlebex.goetyeventhorizon.common.event.GEHCommonEvents;
import com.evlebex.goetyeventhorizon.common.event.GEHForgeEvents;
import com.evlebex.goetyeventhorizon.common.worldgen.WorldGenManager;
import com.evlebex.goetyeventhorizon.mixins.ChorusVineBlockMixin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Plays the host's part for the mod, as Forge, Minecraft and Mixin would, and no more: loads the
 * host mod's registers and the mod, fires the registry and spawn placement events, builds the
 * world-generation registries, then runs the one job its arguments name on a stand-in End world:
 * the given block below y 64, air above, origin (0, 64, 0).
 */
public final class Host {
    /**
     * Every job works at this position: features and sapling growth start here, vine columns rise
     * from it and spawn checks test it; its y of 64 matches the height given to each world built
     * in world.
     */
    public static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    /** The mod's ids, per registry, as the registry events registered them. */
    public static final Map<ResourceLocation, List<ResourceLocation>> REGISTERED = new LinkedHashMap<>();
    /**
     * Null until the first load call finishes; after that, every load returns this same value
     * without posting any event again.
     */
    private static RegistryAccess registries;

    /**
     * Synchronized together with the null check, so the events are posted at most once; if a step
     * throws, the field stays null and a later call starts again from the first register.
     */
    public static synchronized RegistryAccess load() {
        if (registries != null) return registries;
        // The host mod's block and entity registers are attached to the mod bus first, so the
        // RegisterEvent posts below fill their entries as well.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModEntityType.ENTITY_TYPES.register(modBus);
        // Constructing the mod attaches its own registers to the same mod bus, as
        // GEHTrunkPlacerTypes notes; the instance itself is not kept.
        new GoetyEventHorizon();
        for (Class<?> subscriber : List.of(GEHCommonEvents.class, GEHForgeEvents.class)) {
            // Each subscriber goes to the bus its Mod.EventBusSubscriber annotation names: MOD to
            // the mod bus, anything else to the Forge bus; a class without the annotation makes
            // getAnnotation return null and fails here.
            boolean modBusSubscriber = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // One RegisterEvent is posted on the mod bus for each active Forge registry, iterating a
        // copy of the registry list.
        for (ForgeRegistry<?> registry : List.copyOf(RegistryManager.ACTIVE.registries())) {
            RegisterEvent event = new RegisterEvent(registry);
            modBus.post(event);
            // Only ids whose m_135827_ equals the mod id are kept, so the host mod's entries stay
            // out of REGISTERED; a registry with none of the mod's ids gets no key at all.
            List<ResourceLocation> ids = event.getForgeRegistry().getKeys().stream().filter(id -> id.m_135827_().equals(GoetyEventHorizon.MOD_ID)).toList();
            if (!ids.isEmpty()) REGISTERED.put(registry.getRegistryKey().location(), ids);
        }
        // Posted after the registry loop, so its handlers see every entity type already
        // registered.
        modBus.post(new SpawnPlacementRegisterEvent());
        // Builds the world-generation registries from WorldGenManager's builder onto a new
        // RegistryAccess; entry later reads configured and placed features from the result.
        registries = WorldGenManager.PRIMARY_REG_SET_BUILDER.m_254929_(new RegistryAccess());
        return registries;
    }

    /**
     * Makes a new world on each call, over the cached registries, with the default state of
     * ground, height 64 and the seed as given.
     */
    public static ServerLevel world(Block ground, long seed) {
        return new ServerLevel(load(), ground.m_49966_(), 64, seed);
    }

    /** How many blocks of each id the world holds where they were set. */
    public static Map<String, Integer> counts(ServerLevel level) {
        Map<String, Integer> counts = new TreeMap<>();
        // Each recorded change adds one to the count for its block's id text, so two positions
        // holding the same block print as "id x 2"; the TreeMap sorts the printout by id.
        level.changes().values().forEach(state -> counts.merge(state.m_60734_().toString(), 1, Integer::sum));
        return counts;
    }

    /** Runs the mixin's injection at the head of the vine's random tick, then the tick unless it was cancelled. */
    public static boolean tickVine(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // The second argument makes the callback cancellable, so the injection can cancel it; the
        // state read once above goes to both the injection and the vine's own tick.
        CallbackInfo callback = new CallbackInfo("randomTick", true);
        new ChorusVineBlockMixin() {}.randomTick(state, level, pos, level.m_213780_(), callback);
        // The vine's own tick runs only when the injection did not cancel, and the return value
        // tells the caller which branch ran.
        if (!callback.isCancelled()) state.m_60734_().m_213898_(state, level, pos, level.m_213780_());
        return callback.isCancelled();
    }

    /** Grows the sapling at pos as the sapling block does, by its own grower, which fires the sapling event; whether it became a tree. */
    public static boolean growSapling(ServerLevel level, BlockPos pos, RandomSource random) {
        // The cast requires a SaplingBlock at pos; any other block throws ClassCastException.
        SaplingBlock sapling = (SaplingBlock) level.m_8055_(pos).m_60734_();
        sapling.f_55975_.m_213817_(level, level.m_7726_().m_8481_(), pos, level.m_8055_(pos), random);
        // Reads pos again after growing; success means the block there is no longer this sapling,
        // so a grower that leaves the sapling in place reports false.
        return !level.m_8055_(pos).m_60713_(sapling);
    }

    /**
     * Returns every regular file under dir after the run, sorted by path, including any that were
     * there before it.
     */
    public static List<Path> datagen(Path dir) throws IOException {
        load();
        DataGenerator generator = new DataGenerator(dir);
        // The event gets a new RegistryAccess, not the cached registries that load built.
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new RegistryAccess())));
        // The generator runs only after the event, so the providers that the event's handlers add
        // are included.
        generator.m_123917_();
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(Files::isRegularFile).sorted().toList();
        }
    }

    public static void main(String[] args) throws IOException {
        try {
            // Only IllegalArgumentException becomes a printed message and exit code 1;
            // NumberFormatException is a subclass, so a bad seed or height ends the same way,
            // while IOException propagates.
            run(args);
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }

    private static void run(String[] args) throws IOException {
        // No arguments give the empty command, which falls to arity 0 and the usage message.
        String command = args.length == 0 ? "" : args[0];
        // The arity counts the command itself, so "grow <block> <seed>" needs exactly three
        // arguments.
        int arity = switch (command) {
            case "registries" -> 1;
            case "datagen", "vine" -> 2;
            case "grow" -> 3;
            case "feature", "placed", "spawn" -> 4;
            default -> 0;
        };
        // An unknown command or a wrong count throws the usage text before load, so bad input
        // posts no events.
        if (arity == 0 || args.length != arity) {
            throw new IllegalArgumentException("usage: registries | datagen <dir> | feature <configured feature id> <ground block id> <seed> | placed <placed feature id> <ground block id> <seed>"
                    + " | grow <ground block id> <seed> | spawn <entity id> <ground block id> <difficulty> | vine <column height>");
        }
        // entry reads the static registries field directly, so this call must come before any
        // command that uses it.
        load();
        switch (command) {
            // REGISTERED is a LinkedHashMap, so registries print in event order, each with its id
            // count and then its ids indented.
            case "registries" -> REGISTERED.forEach((registry, ids) -> {
                System.out.println(registry + " (" + ids.size() + ")");
                ids.forEach(id -> System.out.println("  " + id));
            });
            case "datagen" -> datagen(Path.of(args[1])).forEach(file -> System.out.println("wrote " + file));
            case "feature" -> {
                // The seed argument is parsed twice: once for the world and once for a new
                // RandomSource handed to the feature.
                ServerLevel level = world(lookup(ForgeRegistries.BLOCKS, args[2]), Long.parseLong(args[3]));
                ConfiguredFeature<?, ?> feature = entry(Registries.f_256911_, args[1]);
                boolean placed = feature.m_224953_(level, level.m_7726_().m_8481_(), RandomSource.m_216335_(Long.parseLong(args[3])), ORIGIN);
                report(placed, level);
            }
            case "placed" -> {
                ServerLevel level = world(lookup(ForgeRegistries.BLOCKS, args[2]), Long.parseLong(args[3]));
                List<BlockPos> kept = new ArrayList<>();
                // This place call also takes a list that collects the positions its placement
                // kept, which is printed before the counts.
                boolean placed = Host.<PlacedFeature>entry(Registries.f_256988_, args[1]).place(level, level.m_7726_().m_8481_(), RandomSource.m_216335_(Long.parseLong(args[3])), ORIGIN, kept);
                System.out.println("kept positions: " + kept);
                report(placed, level);
            }
            case "grow" -> {
                ServerLevel level = world(lookup(ForgeRegistries.BLOCKS, args[1]), Long.parseLong(args[2]));
                // The host mod's chorus sapling is set at the origin over the chosen ground, then
                // grown with a random made from the same seed.
                level.m_7731_(ORIGIN, ModBlocks.CHORUS_SAPLING.get().m_49966_(), 3);
                report(growSapling(level, ORIGIN, RandomSource.m_216335_(Long.parseLong(args[2]))), level);
            }
            case "spawn" -> {
                EntityType<?> type = lookup(ForgeRegistries.ENTITY_TYPES, args[1]);
                ServerLevel level = world(lookup(ForgeRegistries.BLOCKS, args[2]), 0);
                // The difficulty matches a Difficulty constant by name, ignoring case, so "hard"
                // picks HARD; an unmatched name lists the accepted values.
                level.difficulty = Arrays.stream(Difficulty.values()).filter(d -> d.name().equalsIgnoreCase(args[3])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("unknown difficulty " + args[3] + "; accepted: " + Arrays.toString(Difficulty.values())));
                System.out.println("spawn allowed: " + SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, ORIGIN, level.m_213780_()));
            }
            case "vine" -> {
                ServerLevel level = world(Blocks.f_50259_, 0);
                // Stacks the given number of chorus vines upward from the origin; a height of 0 or
                // less places none.
                for (int y = 0; y < Integer.parseInt(args[1]); y++) level.m_7731_(ORIGIN.m_6630_(y), ModBlocks.CHORUS_VINE.get().m_49966_(), 3);
                System.out.println("tick cancelled: " + tickVine(level, ORIGIN));
                // This counts every recorded change in the world, which covers the vines placed
                // above as well as anything the tick set.
                System.out.println("height after: " + level.changes().size());
            }
            // Only reached if a command gains an arity above without a matching case here.
            default -> throw new IllegalStateException(command);
        }
    }

    private static void report(boolean placed, ServerLevel level) {
        System.out.println("placed: " + placed);
        counts(level).forEach((id, count) -> System.out.println("  " + id + " x " + count));
    }

    /**
     * A null result means the id is unknown, and the message then lists every key of that Forge
     * registry.
     */
    private static <T> T lookup(IForgeRegistry<T> registry, String id) {
        T value = registry.getValue(new ResourceLocation(id));
        if (value == null) throw new IllegalArgumentException("unknown id " + id + "; accepted: " + registry.getKeys());
        return value;
    }

    private static <T> T entry(ResourceKey<? extends Registry<T>> registryKey, String id) {
        // Keys are ordered by their text, so the error message lists the accepted ids
        // alphabetically.
        Map<ResourceLocation, T> entries = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        // Reads the static registries directly, so it throws NullPointerException if load has not
        // run.
        registries.<T>m_175515_(registryKey).m_6579_().forEach(e -> entries.put(e.getKey().location(), e.getValue()));
        T value = entries.get(new ResourceLocation(id));
        if (value == null) throw new IllegalArgumentException("unknown id " + id + "; accepted: " + entries.keySet());
        return value;
    }
}
