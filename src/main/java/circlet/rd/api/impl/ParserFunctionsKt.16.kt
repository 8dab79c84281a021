package circlet.rd.api.impl
