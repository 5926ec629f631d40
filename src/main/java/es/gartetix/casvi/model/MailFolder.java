package es.gartetix.casvi.model;

/**
 * Classifies messages by folder (BORRADORES, ENTRADA, ELIMINADOS, ENVIADOS)
 * or by compose action (NUEVO, RESPONDER, REENVIAR).
 */

public enum MailFolder {
	/**
	 * Message's JSON constructor parses only the first four; the others leave fields unset.
	 */
	BORRADORES, ENTRADA, ELIMINADOS, ENVIADOS, NUEVO, RESPONDER, REENVIAR
}
