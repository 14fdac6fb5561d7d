/*
 * Groups consent types: each category lists the ConsentType values it covers, two for STORAGE and
 * one for DMA.
 */
package unnamed;

public enum ConsentCategory {
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
    DMA(ConsentType.AD_USER_DATA);

    public final ConsentType[] grantedTypes;

    ConsentCategory(ConsentType... grantedTypes) {
        this.grantedTypes = grantedTypes;
    }
}
