package es.gartetix.casvi.messages;

import es.gartetix.casvi.model.MailFolder;

/**
 * Maps MailFolder ordinals to case numbers 1 to 4 for a switch; unlisted folders stay 0 and match
 * no case.
 */
class MessageTypeSwitchMap3 {

    static final int caseNumbers[];

    static  {
        caseNumbers = new int[MailFolder.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing from MailFolder at run time
        // skips only its own entry.
        try
        {
            caseNumbers[MailFolder.NUEVO.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            caseNumbers[MailFolder.BORRADORES.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            caseNumbers[MailFolder.RESPONDER.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            caseNumbers[MailFolder.REENVIAR.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
