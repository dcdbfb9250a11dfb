// Stand-in for Forge's ForgeConfigSpec: NightConfig checks and corrects the TOML file, read at each use.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final ConfigSpec checks = new ConfigSpec();
    private FileConfig file;

    public void load(Path path) {
        path.getParent().toFile().mkdirs();
        file = FileConfig.of(path, TomlFormat.instance());
        read();
    }

    private synchronized FileConfig read() {
        file.load();
        if (checks.correct(file) > 0) {
            file.save();
        }
        return file;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        /**
         * With nothing pushed this throws IndexOutOfBoundsException, where Forge throws
         * IllegalArgumentException.
         */
        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            spec.checks.define(path(key), defaultValue);
            return spec.new BooleanValue(path(key));
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            spec.checks.define(path(key), defaultValue);
            return spec.new ConfigValue<>(path(key));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String key, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            spec.checks.defineList(path(key), defaultValue, elementValidator);
            return spec.new ConfigValue<>(path(key));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }

        private List<String> path(String key) {
            return Stream.concat(section.stream(), Stream.of(key)).toList();
        }
    }

    public class ConfigValue<T> {
        private final List<String> path;

        ConfigValue(List<String> path) {
            this.path = path;
        }

        /**
         * Forge caches the value until the config reloads; here every call loads, corrects and may
         * save the file.
         */
        public T get() {
            return read().get(path);
        }
    }

    public class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path) {
            super(path);
        }
    }
}
