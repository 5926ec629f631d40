package es.gartetix.casvi.messages;

import es.gartetix.casvi.model.MailFolder;

/**
 * Maps MailFolder ordinals to case numbers 1 to 4 for a switch; unlisted folders stay 0 and match
 * no case.
 */
class MessageTypeSwitchMap3 {

    static final int $SwitchMap$es$globales$casvi$model$MailFolder[];

    static  {
        $SwitchMap$es$globales$casvi$model$MailFolder = new int[MailFolder.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing from MailFolder at run time
        // skips only its own entry.
        try
        {
            $SwitchMap$es$globales$casvi$model$MailFolder[MailFolder.NUEVO.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$es$globales$casvi$model$MailFolder[MailFolder.BORRADORES.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror1) { }
        try
        {
            $SwitchMap$es$globales$casvi$model$MailFolder[MailFolder.RESPONDER.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror2) { }
        try
        {
            $SwitchMap$es$globales$casvi$model$MailFolder[MailFolder.REENVIAR.ordinal()] = 4;
        }
        catch (NoSuchFieldError nosuchfielderror3) { }
    }
}
