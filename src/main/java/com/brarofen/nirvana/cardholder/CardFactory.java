/*
 * Maps an integer card type to a freshly built CardPresenter in the given parent, sharing the
 * caller's CardState. create tries the private switch table first. Whenever that yields null, it
 * falls back to createDefaultCard, which by default builds an EmptyViewCard, and then passes the
 * final presenter to the onCardCreated hook before returning it. Because create is final,
 * subclasses change behaviour only through those two protected hooks. Several codes share one
 * presenter class, and a block of listed codes maps explicitly to null so that they take the same
 * fallback path as unknown codes.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.PresenterFactory;

public class CardFactory
    implements PresenterFactory
{

  /**
   * The result is non-null unless an overriding createDefaultCard returns null.
   */
  @Override
  public final CardPresenter create(ViewGroup parent, int cardType, CardState cardState)
  {
    CardPresenter cardPresenter = createCardByType(cardType, parent, cardState);
    // Null means the switch had no presenter for this code; for example, both 1001 from the listed
    // group and an unlisted 999 end up here.
    if (cardPresenter == null)
    {
      cardPresenter = createDefaultCard(cardType, parent, cardState);
    }
    // Called after the fallback, so the hook sees whatever presenter is actually returned,
    // including the default one.
    onCardCreated(cardType, cardPresenter);
    return cardPresenter;
  }

  /**
   * Empty by default; called exactly once per create call.
   */
  protected void onCardCreated(int cardType, CardPresenter cardPresenter)
  {
  }

  /**
   * The base version ignores cardType and cardState, since EmptyViewCard is built from the parent
   * alone.
   */
  protected CardPresenter createDefaultCard(int cardType, ViewGroup parent, CardState cardState)
  {
    return new EmptyViewCard(parent);
  }

  /**
   * Builds a new instance on every call and caches nothing; returns null for any code it does not
   * map.
   */
  private CardPresenter createCardByType(int cardType, ViewGroup parent, CardState cardState)
  {
    CardPresenter cardPresenter;

    switch (cardType)
    {

      // Codes 0 and 21 both produce a SearchCard.
      case 0: // '\0'
      case 21: // '\025'
        cardPresenter = new SearchCard(parent, cardState);
        break;

      case 31: // '\037'
        cardPresenter = new SingleTallCard(parent, cardState);
        break;

      // Every label from here down to default yields null. To give one of these codes a presenter,
      // move its case label out of this group, since a duplicate label will not compile.
      case 15: // '\017'
      case 17: // '\021'
      case 18: // '\022'
      case 19: // '\023'
      case 22: // '\026'
      case 23: // '\027'
      case 24: // '\030'
      case 25: // '\031'
      case 26: // '\032'
      case 27: // '\033'
      case 28: // '\034'
      case 29: // '\035'
      case 32: // ' '
      case 45: // '-'
      case 46: // '.'
      case 100: // 'd'
      case 1001: // '\u03E9'
      case 1003: // '\u03EB'
      case 1004: // '\u03EC'
      case 1005: // '\u03ED'
      case 1006: // '\u03EE'
      case 1007: // '\u03EF'
      case 1008: // '\u03F0'
      case 1009: // '\u03F1'
      case 1010: // '\u03F2'
      case 1011: // '\u03F3'
      case 1012: // '\u03F4'
      case 1013: // '\u03F5'
      case 1016: // '\u03F8'
      case 1018: // '\u03FA'
      case 1019: // '\u03FB'
      case 1020: // '\u03FC'
      case 1021: // '\u03FD'
      case 1023: // '\u03FF'
      case 1024: // '\u0400'
      case 1025: // '\u0401'
      case 1026: // '\u0402'
      case 1027: // '\u0403'
      case 1028: // '\u0404'
      case 1029: // '\u0405'
      case 1030: // '\u0406'
      default:
        cardPresenter = null;
        break;

      // Cases placed after default still match by value; their position after the default branch
      // does not change which one is chosen.
      case 1002: // '\u03EA'
        cardPresenter = new SectionTitleCard(parent, cardState);
        break;

      case 1014: // '\u03F6'
        cardPresenter = new ImageCard(parent, cardState);
        break;

      case 1015: // '\u03F7'
        cardPresenter = new TextCard(parent, cardState);
        break;

      case 1017: // '\u03F9'
        cardPresenter = new SuitableHeightImageCard(parent, cardState);
        break;

      // Built without the CardState, unlike every other mapped presenter here.
      case 109: // 'm'
        cardPresenter = new LabelCard(parent);
        break;

      case 125: // '}'
        cardPresenter = new HeaderCard(parent, cardState);
        break;

      case 66: // 'B'
        cardPresenter = new MiniWithPosCard(parent, cardState);
        break;
      
      case 83: // 'S'
          cardPresenter = new SearchHistoryItemCard(parent, cardState);
          break;

      case 84: // 'T'
          cardPresenter = new CleanHistoryCard(parent, cardState);
        break;
      
      case 65: // 'A'
        cardPresenter = new NavigationItemCard(parent, cardState);
        break;

      case 95: // '_'
        cardPresenter = new NavigationContainerCard(parent, cardState);
        break;

      case 107: // 'k'
        cardPresenter = new LightLineCard(parent, cardState);
        break;

      // Codes 1022 and 50 share TextGrandeCard.
      case 1022: // '\u03FE'
      case 50: // '2'
        cardPresenter = new TextGrandeCard(parent, cardState);
        break;

      case 51: // '3'
        cardPresenter = new TextVentiCard(parent, cardState);
        break;

      case 127: // '\177'
        cardPresenter = new RightFooterCard(parent, cardState);
        break;

      case 128: // '\200'
        cardPresenter = new CenterFooterCard(parent, cardState);
        break;

      case 129: // '\201'
        cardPresenter = new DescriptionCard(parent, cardState);
        break;

      case 126: // '~'
        cardPresenter = new MultiLineHeaderCard(parent, cardState);
        break;

      case 1031: // '\u0407'
        cardPresenter = new SectionFooterCard(parent, cardState);
        break;

      case 86: // 'V'
        cardPresenter = new MicroCard(parent, cardState);
        break;

      case 33: // '!'
        cardPresenter = new MiniCard(parent, cardState);
        break;

      case 34: // '"'
        cardPresenter = new SingleTinyCard(parent, cardState);
        break;

      case 35: // '#'
        cardPresenter = new GrandCard(parent, cardState);
        break;

      case 36: // '$'
        cardPresenter = new SectionAutoTopHeaderCard(parent, cardState);
        break;

      case 40: // '('
        cardPresenter = new BottomMoreCard(parent, cardState);
        break;

      case 112: // 'p'
        cardPresenter = new LabelNoMarginCard(parent, cardState);
        break;

      case 67: // 'C'
        cardPresenter = new FeedbackCard(parent, cardState);
        break;

      case 68: // 'D'
        cardPresenter = new RipEndCard(parent, cardState);
        break;

      case 69: // 'E'
        cardPresenter = new SingleTextCard(parent, cardState);
        break;
        
      case 73: // 'I'
          cardPresenter = new SingleTinyNoButtonCard(parent, cardState);
          break;

      case 98: // 'b'
        cardPresenter = new IntroductionCard(parent, cardState);
        break;

      case 101: // 'e'
        cardPresenter = new HighlightCard(parent, cardState);
        break;

      case 106: // 'j'
        cardPresenter = new BoldLineCard(parent, cardState);
        break;

      case 16: // '\020'
        cardPresenter = new LiteInfoItemCard(parent, cardState);
        break;

      case 20: // '\024'
        cardPresenter = new Type20Card(parent, cardState);
        break;

      case 82: // 'R'
          cardPresenter = new SearchHotItemCard(parent, cardState);
          break;

    }

    // Null only via the default group; every other case assigns a presenter before breaking.
    return cardPresenter;
  }
}
