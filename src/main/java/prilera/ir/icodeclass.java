/*
 * Holds helpers shared by the screens: it formats a number as a price string, builds an HTTP
 * client with fixed timeouts, and shrinks or grows a label's text until it fits the label.
 * _process_globals loads the TextFont.ttf typeface into the static _textfont, and
 * _setlabeltextsize reads it. _process_globals must therefore run first, or _textfont is still
 * null.
 */
package prilera.ir;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import com.torvalin.mc7.MC7OkHttpClient;

public class icodeclass {
	private static icodeclass mostCurrent = new icodeclass();
	
/**************font************/
public static TypefaceWrapper _textfont = null;	
public Common __c = null;
public main _main = null;
public activity_buyproduct _activity_buyproduct = null;
public activity_listproducts _activity_listproducts = null;
public activity_main _activity_main = null;
public activity_news _activity_news = null;
public activity_products _activity_products = null;
public activity_search _activity_search = null;
public activity_showproduct _activity_showproduct = null;
public appinfo _appinfo = null;
public imodel _imodel = null;
public starter _starter = null;


/**
 * The module is reached only through its static methods; asking for an instance always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
public static String  _formatnumber(BA _ba,double _num) throws Exception{
String _formatted = "";
String _rsp = "";
// Keeps at least one integer digit and up to 12 fraction digits. Every period then becomes a comma
// and a fixed suffix word padded with spaces is appended, so 2.5 becomes "2,5" followed by the
// suffix.
_formatted = Common.NumberFormat(_num,(int) (1),(int) (12));
_rsp = _formatted.replace(".",",");
return _rsp+" تومان ";
}
/**
 * Returns a new client on each call, with the read, write and connect timeouts all set to 8;
 * nothing is cached, so each caller holds its own client.
 */
public static MC7OkHttpClient  _ohc(BA _ba) throws Exception{
MC7OkHttpClient _mclient = null;
_mclient = new MC7OkHttpClient();
_mclient.Initialize();
_mclient.ReadTimeout(8);
_mclient.WriteTimeout(8);
_mclient.ConnectTimeout(8);
return _mclient;
}
public static String  _process_globals() throws Exception{
_textfont = new TypefaceWrapper();
_textfont.setObject((android.graphics.Typeface)(TypefaceWrapper.LoadFromAssets("TextFont.ttf")));
return "";
}
public static String  _setlabeltextsize(BA _ba,LabelWrapper _label1) throws Exception{
float _degreeSizeCharacter = 0f;
StringUtils _su = null;
float _step = 0f;
int _height = 0;
_su = new StringUtils();
// _step is the amount by which the size changes. It starts equal to the 85 start size, so the step
// goes 42.5, 21.25 and so on, and falls below 0.5 only after 8 halvings (85/256 ≈ 0.33).
_degreeSizeCharacter = 85f;
_label1.setTextSize(_degreeSizeCharacter);
_step = _label1.getTextSize();
// The typeface is set before the first measurement because it changes the measured height.
_label1.setTypeface((android.graphics.Typeface)(_textfont.getObject()));
_label1.setTextColor(Colors.DarkGray);
_height = (int)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_label1.getObject()),(java.lang.CharSequence)(BA.ObjectToCharSequence(_label1.getText()))));
// Halve the step each pass, shrinking or growing the text until it fits the label's height
while (_step>0.5 || _height>_label1.getHeight()) {
_step = (float) (_step/(double)2);
// The height is measured again at the current size, so each pass grows the text when it fits and
// shrinks it when it overflows, by a step half as large as the last one.
_height = (int)(_su.MeasureMultilineTextHeight((android.widget.TextView)(_label1.getObject()),(java.lang.CharSequence)(BA.ObjectToCharSequence(_label1.getText()))));
if (_height>_label1.getHeight()) { 
_label1.setTextSize((float) (_label1.getTextSize()-_step));
 }else {
_label1.setTextSize((float) (_label1.getTextSize()+_step));
 };
 }
;
// Shrink the fitted size a little to leave some margin
_label1.setTextSize((float) (_label1.getTextSize()*0.9));
return "";
}
}
