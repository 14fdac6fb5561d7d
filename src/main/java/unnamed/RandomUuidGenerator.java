package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RandomUuidGenerator {
   public final UUID uuid;
   public final AtomicLong seed;
   public static final RandomUuidGenerator instance;

   public RandomUuidGenerator(UUID uuid, long seed) {
      this.uuid = uuid;
      // Uses the same multiplier, increment and 48-bit mask as java.util.Random.
      this.seed = new AtomicLong((seed ^ 25214903917L) & 281474976710655L);
   }

   // Advances the 48-bit linear congruential seed twice and joins the two 32-bit outputs
   public final long nextLong2() {
      AtomicLong seedRef;
      long oldseedi;
      long v;
      long nextLong;
      // Both steps are committed in one compare-and-set, so concurrent callers never share a state
      // and each result's halves come from consecutive states.
      do {
         seedRef = this.seed;
         oldseedi = seedRef.get();
         v = 25214903917L * oldseedi + 11L & 281474976710655L;
         nextLong = 25214903917L * v + 11L & 281474976710655L;
      } while(!seedRef.compareAndSet(oldseedi, nextLong));

      // The low half is added as a signed int. For example, high 1 and low -1 give 4294967295.
      return 4294967296L * (long)((int)(v >>> 16)) + (long)((int)(nextLong >>> 16));
   }

   // Random bits are XORed onto the base UUID; the cleared version nibble and top two bits keep its version and variant
   public final UUID nextUuid() {
      long msb = this.nextLong2();
      long maskedMsb = msb & ~61440L;
      long lsb = this.nextLong2();

      return new UUID(maskedMsb ^ this.uuid.getMostSignificantBits(), (lsb >>> 2) ^ this.uuid.getLeastSignificantBits());
   }

   static {
      // Disk reads are allowed only while the seed sources are created.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

      RandomUuidGenerator generator;
      try {
         generator = new RandomUuidGenerator(UUID.randomUUID(), (new SecureRandom()).nextLong());
      } finally {
         // Restored in finally, so the relaxed policy never outlives this block even if
         // construction throws.
         StrictMode.setThreadPolicy(policy);
      }

      instance = generator;
   }
}
