// Stand-in for Minecraft 1.20.1: a block position and its mutable form.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /**
     * Always makes a new position, even for a zero offset, where Minecraft returns this same
     * position; equality is unaffected.
     */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_121955_(Vec3i offset) {
        return m_7918_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_());
    }

    public BlockPos m_5484_(Direction direction, int n) {
        Vec3i normal = direction.m_122436_();
        return m_7918_(normal.m_123341_() * n, normal.m_123342_() * n, normal.m_123343_() * n);
    }

    public BlockPos m_121945_(Direction direction) {
        return m_5484_(direction, 1);
    }

    public BlockPos m_7494_() {
        return m_121945_(Direction.UP);
    }

    public BlockPos m_6630_(int n) {
        return m_5484_(Direction.UP, n);
    }

    public BlockPos m_7495_() {
        return m_121945_(Direction.DOWN);
    }

    public BlockPos m_122012_() {
        return m_121945_(Direction.NORTH);
    }

    public BlockPos m_122019_() {
        return m_121945_(Direction.SOUTH);
    }

    public BlockPos m_122029_() {
        return m_121945_(Direction.EAST);
    }

    public BlockPos m_122024_() {
        return m_121945_(Direction.WEST);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public MutableBlockPos m_122032_() {
        return new MutableBlockPos(x, y, z);
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos m_122190_(Vec3i pos) {
            return m_122178_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        }

        public MutableBlockPos m_122175_(Direction direction, int n) {
            Vec3i normal = direction.m_122436_();
            return m_122178_(x + normal.m_123341_() * n, y + normal.m_123342_() * n, z + normal.m_123343_() * n);
        }

        public MutableBlockPos m_122173_(Direction direction) {
            return m_122175_(direction, 1);
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(x, y, z);
        }
    }
}
