// Real bitmap decoding and drawing (Glide, the page dots).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package wrappers;

import org.robolectric.annotation.GraphicsMode;
