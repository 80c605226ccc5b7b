// Real text measuring (icodeclass._setlabeltextsize fits text by measured height) and drawing.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package prilera.ir;

import org.robolectric.annotation.GraphicsMode;
