/*
 * Chooses and creates the statement parser for a parent statement by testing its keyword against
 * each candidate class's static matcher in a fixed order, so the first match wins. The new parser
 * is stored in parent.k and returned; a parent whose k is already set gets null and no other
 * change. An rvc is thrown when huc.d rejects parent.a() or when no matcher and no rtc.f() entry
 * accepts the keyword. After assignment, the parent's own parent is told about the new statement
 * when its parser is a csc.
 */
package BelraRa;

import java.util.Enumeration;

public class StatementParserFactory {

    /**
     * Creates a new statement parser instance.
     * @return Suitable parser instance or null if one is already assigned.
     * @throws rvc Thrown when the keyword cannot be recognized.
     */
    public static fuc createParser(src parent )
        throws rvc
    {
        fuc parser = null;
        String keyword = parent.d();
        // Repeated calls for one parent therefore neither replace its parser nor notify again.
        if ( parent.k != null ) {
            return null;
        }
        // This check uses parent.a(), while the dispatch below matches on parent.d().
        if ( !huc.d(parent.a()) ) {
            throw new rvc(
                "rsb:parse",
                "Could not recognize the keyword '" + parent.a() + "'. Please verify the keyword name.",
                parent
            );
        }
        // Order matters: a keyword accepted by two matchers gets the earlier class, and yrc is
        // tested before the evc special case.
        if ( otc.a.b(keyword) ) {
            parser = new otc(parent);
        } else if ( tvc.a.b(keyword) ) {
            parser = new tvc(parent);
        } else if ( uvc.d.b(keyword) ) {
            parser = new uvc(parent);
        } else if ( vvc.a.b(keyword) ) {
            parser = new vvc(parent);
        } else if ( yrc.a.b(keyword) ) {
            parser = new yrc(parent);
        } else if ( bsc.a.b(keyword) ) {
            parser = new bsc(parent);
        } else if ( tsc.a.b(keyword) ) {
            parser = new tsc(parent);
        } else if ( ctc.a.b(keyword) ) {
            parser = new ctc(parent);
        } else if ( iuc.a.b(keyword) ) {
            parser = new iuc(parent);
        } else if ( dwc.a.b(keyword) ) {
            parser = new dwc(parent);
        } else if ( mvc.a.b(keyword) ) {
            parser = new mvc(parent);
        } else if ( ltc.a.b(keyword) ) {
            parser = new ltc(parent);
        } else if ( mtc.a.b(keyword) ) {
            parser = new mtc(parent);
        } else if ( ouc.a.b(keyword) ) {
            parser = new ouc(parent);
        } else if ( wrc.a.b(keyword) ) {
            parser = new wrc(parent);
        } else if ( svc.a.b(keyword) ) {
            parser = new svc(parent);
        } else if ( zrc.a.b(keyword) ) {
            parser = new zrc(parent);
        } else if ( jvc.a.b(keyword) ) {
            parser = new jvc(parent);
        } else if ( qsc.a.b(keyword) ) {
            parser = new qsc(parent);
        } else if ( usc.a.b(keyword) ) {
            parser = new usc(parent);
        } else if ( vsc.a.b(keyword) ) {
            parser = new vsc(parent);
        } else if ( uuc.a.b(keyword) ) {
            parser = new uuc(parent);
        } else if ( tuc.a.b(keyword) ) {
            parser = new tuc(parent);
        } else if ( jtc.b.b(keyword) ) {
            parser = new jtc(parent);
        } else if ( zvc.a.b(keyword) ) {
            parser = new zvc(parent);
        } else if ( btc.a.b(keyword) ) {
            parser = new btc(parent);
        } else if ( awc.a.b(keyword) ) {
            parser = new awc(parent);
        } else if ( cvc.a.b(keyword) ) {
            parser = new cvc(parent);
        } else if ( asc.a.b(keyword) ) {
            parser = new asc(parent);
        } else if ( mrc.a.b(keyword) ) {
            parser = new mrc(parent);
        } else if ( evc.a.b(keyword) ) {
            // For the evc keyword, any parameter whose name starts with op, in any letter case,
            // switches to a yrc with a(true); one such name is enough, hence the break. A
            // parameter named OpMode lowercases to opmode and selects yrc.
            boolean hasParameter = false;
            for ( Enumeration parameters = parent.b.elements(); parameters.hasMoreElements(); ) {
                rrc parameter = (rrc) parameters.nextElement();
                if ( parameter.a().toLowerCase().startsWith("op") ) {
                    hasParameter = true;
                    break;
                }
            }
            if ( hasParameter ) {
                parser = new yrc(parent);
                ((yrc) parser).a(true);
            } else {
                parser = new evc(parent);
            }
        } else if ( puc.a.b(keyword) ) {
            parser = new puc(parent);
        } else if ( jsc.a.b(keyword) ) {
            parser = new jsc(parent);
        } else if ( psc.a.b(keyword) ) {
            parser = new psc(parent);
        } else if ( pvc.a.b(keyword) ) {
            parser = new pvc(parent);
        } else if ( ktc.a.b(keyword) ) {
            parser = new ktc(parent);
        } else if ( ewc.a.b(keyword) ) {
            parser = new ewc(parent);
        } else if ( ImportElement.IMPORT_NAME.b(keyword) ) {
            parser = new ImportElement(parent);
        } else if ( rtc.f().containsKey(keyword) ) {
            parser = new krc(parent);
        } else {
            throw new rvc(
                "rsb:parse",
                "Could not recognize the keyword '" + keyword + "'. Please verify the keyword name.",
                parent
            );
        }
        // Set before the notification, so from here on a repeat call returns null at the first
        // guard.
        parent.k = parser;
        if ( (parent.f() != null)
        && (parent.f().k instanceof csc) ) {
            // Notify the parent's parser about the new statement parser.
            ((csc) parent.f().k).a(parent);
        }
        return parser;
    }
}
