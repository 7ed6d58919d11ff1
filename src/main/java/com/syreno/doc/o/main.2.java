package com.syreno.doc.o;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;

	public static String questionText = "";
	public static int answerCount;
	public static int labelWidth;
	public static int labelHeight;
	public static int labelTextColor;
	public static String[] parts;
	public static int questionTextColor2;
	public static boolean answered;
	public static int darkColorB;
	public static int backColor2;
	public static int answerTextColor2;

public PanelWrapper mainPanel = null;
public LabelWrapper titleLabel = null;
public ImageViewWrapper[] answerImages = null;
public ScrollViewWrapper scrollView = null;
public List answerTexts = null;

// Builds the report in two passes: the first lays out every row to find the smallest
// fitting text sizes, the second rebuilds the rows using those sizes and the answer icons.
public static class ResumableSub_creaReport_Click extends BA.ResumableSub {
int limit102;
int limit125;
int limit14;
int limit56;
int limit83;
int step102;
int step125;
int step14;
int step56;
int step83;
List _tmplist = null;
int _i = 0;
int _hpan = 0;
int _sline = 0;
int _htotscroll = 0;
LabelWrapper[] _lblrisposta = null;
String _stringatmp = "";
int _n = 0;
int _k = 0;
int _hlabel = 0;
int _wlblreport = 0;
int _htxtmin1 = 0;
int _htxtmin2 = 0;
String _anstmp = "";
PanelWrapper _pnlback = null;
PanelWrapper _pannello = null;
LabelWrapper _lbltext = null;
int _j = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
return;

case 0:
labelWidth = Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
labelHeight = Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
mostCurrent.titleLabel.Initialize(mostCurrent.activityBA,"");
mostCurrent.titleLabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER));
mostCurrent.titleLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent.titleLabel.setTextColor(labelTextColor);
mostCurrent.titleLabel.setColor(Colors.Transparent);
mostCurrent.mainPanel.AddView((View)(mostCurrent.titleLabel.getObject()),(int) (mostCurrent.mainPanel.getWidth()/(double)2-labelWidth/(double)2),(int) (mostCurrent.mainPanel.getHeight()/(double)2-labelHeight/(double)2),labelWidth,labelHeight);
mostCurrent.titleLabel.setTextSize((float) (fitTextSize(mostCurrent.titleLabel,questionText)));
// Sleep(0) yields to the message queue so the added label gets laid out; the sub resumes at state
// 63.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 63;
return;

case 63:
this.state = 1;
_tmplist = new List();
_tmplist.Initialize();
_tmplist.Clear();
if (true) break;

case 1:
this.state = 20;
this.step14 = 1;
this.limit14 = (int) (mostCurrent.answerTexts.getSize()-1);
_i = (int) (0) ;
this.state = 64;
if (true) break;

case 64:
this.state = 20;
if ((this.step14 > 0 && _i <= this.limit14) || (this.step14 < 0 && _i >= this.limit14)) this.state = 3;
if (true) break;

case 65:
this.state = 64;
_i = ((int)(0 + _i + this.step14)) ;
if (true) break;

case 3:
this.state = 4;
// each entry is "text-_-marker"
parts = Regex.Split("-_-",BA.ObjectToString(mostCurrent.answerTexts.Get(_i)));
if (true) break;

case 4:
this.state = 7;
// Markers are matched exactly, so "$T_" does not match "$T_$U_". An entry whose marker is none of
// the five is left out of _tmplist. An entry without "-_-" gives parts a single element, and
// parts[1] then throws.
if (parts[1].equals("$Q_")) {
this.state = 6;}
if (true) break;

case 6:
this.state = 7;
// $Q_ and $F_ text is kept unmarked, $T_ gets "[T]", $T_$U_ gets "[V]" and $F_$U_ gets "[X]";
// these tags pick the icon in the second pass.
_tmplist.Add((Object)(parts[(int) (0)]));
if (true) break;

case 7:
this.state = 10;
if (parts[1].equals("$T_")) {
this.state = 9;}
if (true) break;

case 9:
this.state = 10;
_tmplist.Add((Object)(parts[(int) (0)]+"[T]"));
if (true) break;

case 10:
this.state = 13;
if (parts[1].equals("$F_")) {
this.state = 12;}
if (true) break;

case 12:
this.state = 13;
_tmplist.Add((Object)(parts[(int) (0)]));
if (true) break;

case 13:
this.state = 16;
if (parts[1].equals("$T_$U_")) {
this.state = 15;}
if (true) break;

case 15:
this.state = 16;
_tmplist.Add((Object)(parts[(int) (0)]+"[V]"));
if (true) break;

case 16:
this.state = 19;
if (parts[1].equals("$F_$U_")) {
this.state = 18;}
if (true) break;

case 18:
this.state = 19;
_tmplist.Add((Object)(parts[(int) (0)]+"[X]"));
if (true) break;

case 19:
this.state = 65;
if (true) break;

case 20:
this.state = 21;
_hpan = 0;
_hpan = Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
_sline = Common.DipToCurrent((int) (1));
_htotscroll = (int) (0);
// One _hpan-high row for each group of answerCount+1 entries, counted on answerTexts; 12 entries
// with answerCount 3 give 3 rows, so 3*_hpan.
_htotscroll = (int) (mostCurrent.answerTexts.getSize()/(double)(answerCount+1)*_hpan);
mostCurrent.titleLabel.RemoveView();
mostCurrent.scrollView.Initialize(mostCurrent.activityBA,_htotscroll);
mostCurrent.mainPanel.AddView((View)(mostCurrent.scrollView.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent.scrollView.getPanel().setHeight(_htotscroll);
mostCurrent.scrollView.getPanel().RemoveAllViews();
mostCurrent.scrollView.setColor(darkColorB);
_lblrisposta = new LabelWrapper[answerCount];
{
int d0 = _lblrisposta.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblrisposta[i0] = new LabelWrapper();
}
}
_stringatmp = "";
_n = (int) (0);
_k = (int) (0);
_hlabel = (int) (0);
// The question line and the answerCount answer lines split the row height evenly; with _hpan 400
// and answerCount 3, each line is 100 high.
_hlabel = (int) (_hpan/(double)(answerCount+1));
_wlblreport = (int) (0);
// Full width minus the icon column (_hlabel) and a 2%x margin.
_wlblreport = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_hlabel+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// Starting upper bounds; only fitted sizes below 100 replace them.
_htxtmin1 = (int) (100);
_htxtmin2 = (int) (100);
_anstmp = "";
if (true) break;

case 21:
this.state = 40;
// Rows take answerCount+1 entries at a time, question first, so _tmplist must hold whole groups; a
// short last group makes Get(_j) run past the end.
this.step56 = (int) (answerCount+1);
this.limit56 = (int) (_tmplist.getSize()-1);
_i = (int) (0) ;
this.state = 66;
if (true) break;

case 66:
this.state = 40;
if ((this.step56 > 0 && _i <= this.limit56) || (this.step56 < 0 && _i >= this.limit56)) this.state = 23;
if (true) break;

case 67:
this.state = 66;
_i = ((int)(0 + _i + this.step56)) ;
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
// the last row gets no separator line
if (_i == _tmplist.getSize()-answerCount-1) {
this.state = 26;}
if (true) break;

case 26:
this.state = 27;
_sline = (int) (0);
if (true) break;

case 27:
this.state = 28;
_pnlback = new PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setColor(backColor2);
mostCurrent.scrollView.getPanel().AddView((View)(_pnlback.getObject()),(int) (0),(int) (_k*_hpan),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hpan);
_pannello = new PanelWrapper();
_pannello.Initialize(mostCurrent.activityBA,"");
_pannello.setColor(darkColorB);
// The inner panel is _sline shorter than its backdrop, so a strip of backColor2 shows beneath it
// as the separator.
_pnlback.AddView((View)(_pannello.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_hpan-_sline));
_lbltext = new LabelWrapper();
_lbltext.Initialize(mostCurrent.activityBA,"");
_lbltext.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER));
_lbltext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbltext.setTextColor(questionTextColor2);
_lbltext.setColor(Colors.Transparent);
_anstmp = BA.ObjectToString(_tmplist.Get(_i));
// "#" separators are shown as " | ".
_anstmp = _anstmp.replace("#"," | ");
_pannello.AddView((View)(_lbltext.getObject()),(int) (_hlabel/(double)2),(int) (0),_wlblreport,_hlabel);
_lbltext.setTextSize((float) (fitTextSize(_lbltext,_anstmp)));
if (true) break;

case 28:
this.state = 31;
if (_lbltext.getTextSize()<_htxtmin1) {
this.state = 30;}
if (true) break;

case 30:
this.state = 31;
_htxtmin1 = (int) (_lbltext.getTextSize());
if (true) break;

case 31:
this.state = 32;
// The first pass only measures: text is cleared once its size is recorded, and all these views are
// removed after the pass.
_lbltext.setText(BA.ObjectToCharSequence(""));
_n = (int) (0);
if (true) break;

case 32:
this.state = 39;
this.step83 = 1;
this.limit83 = (int) (_i+1+(answerCount-1));
_j = (int) (_i+1) ;
this.state = 68;
if (true) break;

case 68:
this.state = 39;
if ((this.step83 > 0 && _j <= this.limit83) || (this.step83 < 0 && _j >= this.limit83)) this.state = 34;
if (true) break;

case 69:
this.state = 68;
_j = ((int)(0 + _j + this.step83)) ;
if (true) break;

case 34:
this.state = 35;
_lblrisposta[_n].Initialize(mostCurrent.activityBA,"");
_lblrisposta[_n].setTextColor(answerTextColor2);
_lblrisposta[_n].setColor(Colors.Transparent);
_lblrisposta[_n].setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER));
// Answer line n sits (n+1) lines below the question label's top, one line in from the left so the
// icon column stays free.
_pannello.AddView((View)(_lblrisposta[_n].getObject()),_hlabel,_lbltext.getTop()+((_n+1)*_hlabel),_wlblreport,_hlabel);
_lblrisposta[_n].setTextSize((float) (fitTextSize(_lblrisposta[_n],BA.ObjectToString(_tmplist.Get(_i)))));
if (true) break;

case 35:
this.state = 38;
if (_lblrisposta[_n].getTextSize()<_htxtmin2) {
this.state = 37;}
if (true) break;

case 37:
this.state = 38;
_htxtmin2 = (int) (_lblrisposta[_n].getTextSize());
if (true) break;

case 38:
this.state = 69;
_lblrisposta[_n].setText(BA.ObjectToCharSequence(""));
_n = (int) (_n+1);
if (true) break;

case 39:
this.state = 67;
_k = (int) (_k+1);
if (true) break;

case 40:
this.state = 41;
mostCurrent.scrollView.getPanel().RemoveAllViews();
_k = (int) (0);
_n = (int) (0);
// The first pass set _sline to 0 on the last row, so the separator height is restored before the
// rows are rebuilt.
_sline = Common.DipToCurrent((int) (1));
if (true) break;

case 41:
this.state = 62;
this.step102 = (int) (answerCount+1);
this.limit102 = (int) (_tmplist.getSize()-1);
_i = (int) (0) ;
this.state = 70;
if (true) break;

case 70:
this.state = 62;
if ((this.step102 > 0 && _i <= this.limit102) || (this.step102 < 0 && _i >= this.limit102)) this.state = 43;
if (true) break;

case 71:
this.state = 70;
_i = ((int)(0 + _i + this.step102)) ;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 47;
if (_i == _tmplist.getSize()-answerCount-1) {
this.state = 46;}
if (true) break;

case 46:
this.state = 47;
_sline = (int) (0);
if (true) break;

case 47:
this.state = 48;
_pnlback = new PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setColor(backColor2);
mostCurrent.scrollView.getPanel().AddView((View)(_pnlback.getObject()),(int) (0),(int) (_k*_hpan),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hpan);
_pannello = new PanelWrapper();
_pannello.Initialize(mostCurrent.activityBA,"");
_pannello.setColor(darkColorB);
_pnlback.AddView((View)(_pannello.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_hpan-_sline));
_lbltext = new LabelWrapper();
_lbltext.Initialize(mostCurrent.activityBA,"");
_lbltext.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER));
_lbltext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbltext.setTextColor(questionTextColor2);
_lbltext.setColor(Colors.Transparent);
// Every row uses the smallest sizes found in the first pass, so all questions share one text size
// and all answers share another.
_lbltext.setTextSize(_htxtmin1);
_anstmp = BA.ObjectToString(_tmplist.Get(_i));
_lbltext.setText(BA.ObjectToCharSequence(_anstmp.replace("#"," | ")));
_pannello.AddView((View)(_lbltext.getObject()),(int) (_hlabel/(double)2),(int) (0),_wlblreport,_hlabel);
_n = (int) (0);
if (true) break;

case 48:
this.state = 61;
this.step125 = 1;
this.limit125 = (int) (_i+1+(answerCount-1));
_j = (int) (_i+1) ;
this.state = 72;
if (true) break;

case 72:
this.state = 61;
if ((this.step125 > 0 && _j <= this.limit125) || (this.step125 < 0 && _j >= this.limit125)) this.state = 50;
if (true) break;

case 73:
this.state = 72;
_j = ((int)(0 + _j + this.step125)) ;
if (true) break;

case 50:
this.state = 51;
_lblrisposta[_n].Initialize(mostCurrent.activityBA,"");
_lblrisposta[_n].setTextColor(answerTextColor2);
_lblrisposta[_n].setColor(Colors.Transparent);
_lblrisposta[_n].setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER));
mostCurrent.answerImages[_n].Initialize(mostCurrent.activityBA,"");
mostCurrent.answerImages[_n].setGravity(Gravity.FILL);
_stringatmp = BA.ObjectToString(_tmplist.Get(_j));
if (true) break;

case 51:
this.state = 54;
// The tag is found with contains, so answer text that already holds "[T]", "[V]" or "[X]" also
// gets an icon; the checks run in the order [T], [V], [X], and a later match replaces the earlier
// bitmap.
if (_stringatmp.contains("[T]")) {
this.state = 53;}
if (true) break;

case 53:
this.state = 54;
mostCurrent.answerImages[_n].setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"x.png").getObject()));
// The tag is removed in _tmplist, which the label reads below; _stringatmp still holds the tagged
// text.
_tmplist.Set(_j,(Object)(_stringatmp.replace("[T]","")));
if (true) break;

case 54:
this.state = 57;
if (_stringatmp.contains("[V]")) {
this.state = 56;}
if (true) break;

case 56:
this.state = 57;
mostCurrent.answerImages[_n].setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"si.png").getObject()));
_tmplist.Set(_j,(Object)(_stringatmp.replace("[V]","")));
if (true) break;

case 57:
this.state = 60;
if (_stringatmp.contains("[X]")) {
this.state = 59;}
if (true) break;

case 59:
this.state = 60;
mostCurrent.answerImages[_n].setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"no.png").getObject()));
_tmplist.Set(_j,(Object)(_stringatmp.replace("[X]","")));
if (true) break;

case 60:
this.state = 73;
_lblrisposta[_n].setTextSize(_htxtmin2);
_lblrisposta[_n].setText(BA.ObjectToCharSequence(_tmplist.Get(_j)));
_pannello.AddView((View)(_lblrisposta[_n].getObject()),_hlabel,_lbltext.getTop()+((_n+1)*_hlabel),_wlblreport,_hlabel);
// The icon is half a line square and centred in the left column; with _hlabel 100 it is 50x50 at x
// 25, starting 25 into its line.
_pannello.AddView((View)(mostCurrent.answerImages[_n].getObject()),(int) (_hlabel /(double)4),(int) (_lbltext.getTop()+((_n+1)*_hlabel)+_hlabel/(double)4),(int) (_hlabel/(double)2),(int) (_hlabel/(double)2));
_n = (int) (_n+1);
if (true) break;

case 61:
this.state = 71;
_k = (int) (_k+1);
if (true) break;

case 62:
this.state = -1;
// Set only after both passes have finished.
answered = Common.True;
return;
}
}
}
}
}
