/*
 * A font bundled as an asset, by its path inside the assets.
 */
package unnamed;

import android.content.Context;

public final class AssetFontSource implements FontSource {
    public final Context context;
    public final String assetPath;

    public AssetFontSource(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }
}
