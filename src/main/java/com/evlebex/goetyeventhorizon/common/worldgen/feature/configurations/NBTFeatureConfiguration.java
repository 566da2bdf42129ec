/*
 * Settings for the template-placing feature, read from JSON by the codec; the template is held as
 * an Either, and a decoded id always lands on the left.
 */
package com.evlebex.goetyeventhorizon.common.worldgen.feature.configurations;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * The structure template to place (its id on the left), a y offset, and the processors applied
 * while placing.
 */
public record NBTFeatureConfiguration(Either<ResourceLocation, StructureTemplate> template, int yOffset, Optional<StructureProcessorList> processors) implements FeatureConfiguration {
    /**
     * Decoding wraps the id with Either::left and encoding calls left().orElseThrow(), so a
     * configuration must hold an id, not a right-hand StructureTemplate, when it is written out.
     * y_offset is required; processors may be left out and then decodes to Optional.empty().
     */
    public static final Codec<NBTFeatureConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(ResourceLocation.f_135803_.<Either<ResourceLocation, StructureTemplate>>xmap(Either::left, template -> template.left().orElseThrow()).fieldOf("template").forGetter(NBTFeatureConfiguration::template), Codec.INT.fieldOf("y_offset").forGetter(NBTFeatureConfiguration::yOffset), StructureProcessorType.f_74467_.optionalFieldOf("processors").forGetter(NBTFeatureConfiguration::processors)).apply(instance, NBTFeatureConfiguration::new));
}
